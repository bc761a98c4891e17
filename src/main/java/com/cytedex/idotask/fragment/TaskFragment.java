/*
 * Shows the tasks of one project as two lists, unfinished and finished, and lets the user pick a
 * sort order, collapse either list, add a task or open the menu. The project choice arrives as a
 * ProjectChangeEvent on the bus. The subscriber stores the id in the static projectId, sets the
 * title and requests both lists from the presenter with the stored sortIndex. A TaskChangeEvent
 * reloads both lists for the stored id, and showData puts each delivered list into its adapter and
 * switches to the empty view when both are empty. initData must subscribe in initEvent before it
 * posts the first event, or that event would go unheard here.
 */
package com.cytedex.idotask.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XLazyFragment;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomMenuButton;
import com.nightonke.boommenu.ButtonEnum;
import com.nightonke.boommenu.OnBoomListener;
import com.cytedex.idotask.R;
import com.cytedex.idotask.activity.AddTaskActivity;
import com.cytedex.idotask.adapter.TaskFinishRecAdapter;
import com.cytedex.idotask.adapter.TaskRecAdapter;
import com.cytedex.idotask.constant.Constants;
import com.cytedex.idotask.event.MenuShowEvent;
import com.cytedex.idotask.event.ProjectChangeEvent;
import com.cytedex.idotask.event.TaskChangeEvent;
import com.cytedex.idotask.model.ProjectModel;
import com.cytedex.idotask.model.TaskModel;
import com.cytedex.idotask.present.TaskFragmentP;
import com.cytedex.idotask.utils.BuilderManager;

import java.util.List;

import org.litepal.LitePal;

public class TaskFragment extends XLazyFragment<TaskFragmentP> {


    @BindView(R.id.menu_click)
    ImageView menuClick;
    @BindView(R.id.task_name)
    TextView taskName;
    @BindView(R.id.sort_click)
    BoomMenuButton sortClick;
    @BindView(R.id.intro_click_know)
    ImageView introClickKnow;
    @BindView(R.id.intro_layout)
    RelativeLayout introLayout;
    @BindView(R.id.un_finish_click)
    ImageView unFinishClick;
    @BindView(R.id.un_finish_rec)
    XRecyclerView unFinishRec;
    @BindView(R.id.finish_click)
    ImageView finishClick;
    @BindView(R.id.finish_rec)
    XRecyclerView finishRec;
    @BindView(R.id.add_task_click)
    ImageView addTaskClick;
    @BindView(R.id.task_layout)
    LinearLayout taskLayout;
    @BindView(R.id.no_task_layout)
    LinearLayout noTaskLayout;

    /**
     * Adapters for the finished and unfinished lists. They are created in initAdapter, and
     * showData replaces their whole content through setData.
     */
    TaskFinishRecAdapter taskFinishRecAdapter;
    TaskRecAdapter taskUnFinishRecAdapter;

    /**
     * Static, so it is shared by every TaskFragment instance. The value COC shows the fixed
     * title and skips the ProjectModel lookup.
     */
    static int projectId = 0;

    /**
     * True while the matching list is collapsed by its header arrow. Both lists start expanded.
     */
    boolean isFinishHidden = false;
    boolean isUnFinishHidden = false;
    /**
     * Records whether the last list given to showData for each side was empty. Both start false,
     * so the empty view appears only after both sides have reported an empty list.
     */
    boolean isFinishEmpty = false;
    boolean isUnFinishEmpty = false;
    private static int[] colorResources = new int[]{Color.BLUE, Color.WHITE, Color.WHITE};
    private static int colorResourcesIndex = 0;
    Unbinder unbinder;
    /**
     * Index of the chosen sort button, 0 to 2 as used in the switch below. It is static, so a new
     * fragment instance keeps it, and every load passes it on.
     */
    private static int sortIndex = 0;

    static int getColorResources() {
        return colorResources[colorResourcesIndex];
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initializeBmb1();
        initEvent();
        initAdapter();
        // The intro overlay appears only on the first run. The flag is stored as soon as the
        // overlay is shown, not when the user dismisses it, so it stays hidden next time either
        // way.
        if (!SharedPref.getInstance(getActivity()).getBoolean("task_first_join", false)) {
            introLayout.setVisibility(View.VISIBLE);
            SharedPref.getInstance(getActivity()).putBoolean("task_first_join", true);
        }
        // Starts on the fixed COC project. isMenuClick must be true, because the subscriber
        // ignores other events. Any other ProjectChangeEvent subscriber receives this post too.
        ProjectChangeEvent projectChangeEvent = new ProjectChangeEvent();
        projectChangeEvent.setProjectId(Constants.COC);
        projectChangeEvent.setMenuClick(true);
        projectChangeEvent.setMenuAdd(false);
        BusProvider.getBus().post(projectChangeEvent);
    }


    private void initAdapter() {
        taskFinishRecAdapter = new TaskFinishRecAdapter(getActivity());
        taskUnFinishRecAdapter = new TaskRecAdapter(getActivity());
        // Both lists use a vertical layout. setHasFixedSize tells RecyclerView that changes to the
        // adapter content do not change the list view's own size.
        unFinishRec.verticalLayoutManager(getActivity());
        unFinishRec.setAdapter(taskUnFinishRecAdapter);
        finishRec.verticalLayoutManager(getActivity());
        finishRec.setAdapter(taskFinishRecAdapter);
        finishRec.setHasFixedSize(true);
        unFinishRec.setHasFixedSize(true);
    }

    /**
     * 初始化事件监听
     */
    private void initEvent() {
        // Events without isMenuClick are ignored, whatever their other flags, so only a project
        // picked from the menu changes projectId and the title.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<ProjectChangeEvent>() {
            @Override
            public void onEvent(ProjectChangeEvent projectChangeEvent) {
                if (projectChangeEvent.isMenuClick()) {
                    projectId = projectChangeEvent.getProjectId();
                    if (projectId == Constants.COC) {
                        taskName.setText("收集箱");
                    } else {
                        // A non-COC id is looked up as a ProjectModel row through LitePal, and its
                        // name becomes the title.
                        taskName.setText("" + LitePal.find(ProjectModel.class, projectId).getProjectName());
                    }
                    // Requests both lists, once with true and once with false, each with the
                    // stored sortIndex and the event's project id.
                    getP().getData(sortIndex, true, projectChangeEvent.getProjectId());
                    getP().getData(sortIndex, false, projectChangeEvent.getProjectId());
                }
            }
        });
        // Any task change, with no check on the event's content, reloads both lists for the stored
        // projectId and sortIndex.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<TaskChangeEvent>() {
            @Override
            public void onEvent(TaskChangeEvent taskChangeEvent) {
                getP().getData(sortIndex, true, projectId);
                getP().getData(sortIndex, false, projectId);
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_task;
    }

    @Override
    public TaskFragmentP newP() {
        return new TaskFragmentP();
    }

    @Override
    public boolean useEventBus() {
        return true;
    }

    /**
     * 显示任务
     */
    public void showData(List<TaskModel> list, Boolean isFinish, int index) {
        if (isFinish) {
            if (list.size() > 0) {
                isFinishEmpty = false;
            } else {
                isFinishEmpty = true;
            }
            taskFinishRecAdapter.setData(list);
        } else {
            taskUnFinishRecAdapter.setData(list);
            if (list.size() > 0) {
                isUnFinishEmpty = false;
            } else {
                isUnFinishEmpty = true;
            }
        }
        // The empty view needs both flags set. A single empty list still shows the task layout
        // with the other list in it.
        if (isUnFinishEmpty && isFinishEmpty) {
            noTaskLayout.setVisibility(View.VISIBLE);
            taskLayout.setVisibility(View.GONE);
        } else {
            noTaskLayout.setVisibility(View.GONE);
            taskLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 底部菜单初始化排序
     */
    private void initializeBmb1() {
        // Uses Ham buttons, adding one builder for each piece that the current piece-place setting
        // defines. The click handler below reads builders 0, 1 and 2, so that setting must give at
        // least three pieces.
        sortClick.setButtonEnum(ButtonEnum.Ham);
        for (int i = 0; i < sortClick.getPiecePlaceEnum().pieceNumber(); i++)
            sortClick.addBuilder(BuilderManager.getHamButtonBuilderWithDifferentPieceColor());
        sortClick.setOnBoomListener(new OnBoomListener() {
            @Override
            public void onClicked(int index, BoomButton boomButton) {
                // The new order is stored for later loads, but only the unfinished list is
                // reloaded here. The finished list picks up the new order on its next load, such
                // as after a task or project change.
                sortIndex = index;
                getP().getData(index, false, projectId);
                switch (index) {
                    case 0:
                        UMPostUtils.INSTANCE.onEvent(getActivity(), "order_time_click");
                        // The chosen button's builder gets the highlight color and the other two
                        // go white, so the menu marks the active order.
                        sortClick.getBuilder(0).normalColor(Color.parseColor("#6378FA"));
                        sortClick.getBuilder(1).normalColor(Color.WHITE);
                        sortClick.getBuilder(2).normalColor(Color.WHITE);
                        break;
                    case 1:
                        UMPostUtils.INSTANCE.onEvent(getActivity(), "order_priority_click");
                        sortClick.getBuilder(0).normalColor(Color.WHITE);
                        sortClick.getBuilder(1).normalColor(Color.parseColor("#6378FA"));
                        sortClick.getBuilder(2).normalColor(Color.WHITE);
                        break;
                    case 2:
                        UMPostUtils.INSTANCE.onEvent(getActivity(), "order_p_click");
                        sortClick.getBuilder(0).normalColor(Color.WHITE);
                        sortClick.getBuilder(1).normalColor(Color.WHITE);
                        sortClick.getBuilder(2).normalColor(Color.parseColor("#6378FA"));
                        break;
                }
            }

            @Override
            public void onBackgroundClick() {

            }

            @Override
            public void onBoomWillHide() {

            }

            @Override
            public void onBoomDidHide() {

            }

            @Override
            public void onBoomWillShow() {

            }

            @Override
            public void onBoomDidShow() {

            }
        });
    }

    private void addBuilder() {
    }


    /**
     * One handler for the five clickable views, reached through the listeners that
     * TaskFragment_ViewBinding installs. The view id selects the action.
     */
    @OnClick({R.id.un_finish_click, R.id.finish_click, R.id.add_task_click, R.id.intro_click_know, R.id.menu_click})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.un_finish_click:

                // Each tap flips the list; a hidden list shows the up arrow.
                if (!isUnFinishHidden) {
                    isUnFinishHidden = true;
                    unFinishClick.setImageResource(R.drawable.up);
                    unFinishRec.setVisibility(View.GONE);
                } else {
                    isUnFinishHidden = false;
                    unFinishClick.setImageResource(R.drawable.down);
                    unFinishRec.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.finish_click:

                // Same toggle for the finished list.
                if (!isFinishHidden) {
                    isFinishHidden = true;
                    finishClick.setImageResource(R.drawable.up);
                    finishRec.setVisibility(View.GONE);
                } else {
                    isFinishHidden = false;
                    finishClick.setImageResource(R.drawable.down);
                    finishRec.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.add_task_click:
                /**
                 * 添加任务
                 */
                UMPostUtils.INSTANCE.onEvent(getActivity(),"add_task");
                // Passes the current projectId, which may still be COC.
                AddTaskActivity.launch(projectId, getActivity());
                break;
            case R.id.intro_click_know:
                // Dismissing the intro only hides it, because initData already stored the
                // first-run flag.
                introLayout.setVisibility(View.GONE);
                break;
            case R.id.menu_click:
                // This fragment does not subscribe to MenuShowEvent. It only posts one with show
                // set to true, for another bus subscriber to act on.
                MenuShowEvent menuShowEvent = new MenuShowEvent();
                menuShowEvent.setShow(true);
                BusProvider.getBus().post(menuShowEvent);
                break;
        }
    }
}
