/*
 * Side-menu fragment that shows the total task count, the app's version name and a list of
 * projects read from the LitePal database. initData fills these views once, then subscribes to bus
 * events: a TaskChangeEvent makes it re-query the task count, and a ProjectChangeEvent flagged as
 * a menu add makes it reload the project list. A footer row opens a dialog for adding a list. The
 * close row posts a project change carrying Constants.COC, then a request to hide the menu.
 */
package com.cytedex.idotask.fragment;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.mvp.XFragment;
import cn.droidlover.xrecyclerview.XRecyclerView;

import com.blankj.rxbus.RxBus;
import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.idotask.R;
import com.cytedex.idotask.adapter.MenuProjectRecAdapter;
import com.cytedex.idotask.constant.Constants;
import com.cytedex.idotask.event.MenuShowEvent;
import com.cytedex.idotask.event.ProjectChangeEvent;
import com.cytedex.idotask.event.TaskChangeEvent;
import com.cytedex.idotask.model.ProjectModel;
import com.cytedex.idotask.model.TaskModel;
import com.cytedex.idotask.view.OptionBottomDialog;

import java.util.List;

import org.litepal.LitePal;

public class MenuFragment extends XFragment {
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.menu_pro_num)
    TextView menuProNum;
    @BindView(R.id.menu_clo_click)
    RelativeLayout menuCloClick;
    @BindView(R.id.menu_project_rec)
    XRecyclerView menuProjectRec;
    @BindView(R.id.menu_code)
    TextView menuCode;
    MenuProjectRecAdapter menuProjectRecAdapter;
    View footView;
    View headView;
    RelativeLayout menuAddClick;
    private List<TaskModel> taskModelList;
    Unbinder unbinder;

    @Override
    public void initData(Bundle savedInstanceState) {

        // Loads every task row only to count them; the list is replaced again on each
        // TaskChangeEvent.
        taskModelList = LitePal.findAll(TaskModel.class);
        menuProNum.setText(taskModelList.size() + "");
        // Shows the version name of this app's own package, or empty text if the lookup fails.
        menuCode.setText(getVersionName(getActivity(), getActivity().getPackageName()));

        initEvent();
        initAdapter();
        initFootView();

    }

    private void initFootView() {

        footView = LayoutInflater.from(getActivity()).inflate(R.layout.menu_footview, null, false);
        menuAddClick = footView.findViewById(R.id.menu_add_click);

        menuAddClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only the dialog's constructor is called and no reference is kept; an analytics
                // event is then recorded for the click.
                new OptionBottomDialog(getActivity(), false);
                UMPostUtils.INSTANCE.onEvent(getActivity(), "add_list_click");

            }
        });
        menuProjectRec.addFooterView(footView);
    }


    /**
     * Looks up versionName through PackageManager for packName; any exception, such as an unknown
     * package, is swallowed and the initial "" is returned.
     */
    public static String getVersionName(Context context, String packName) {
        PackageManager packageManager = context.getPackageManager();
        String versionName = "";
        try {
            versionName = packageManager.getPackageInfo(packName, 0).versionName;
        } catch (Exception e) {
        }
        return versionName;
    }

    private void initAdapter() {
        // The guard stops the adapter from being rebuilt if initAdapter runs again; the first call
        // loads all ProjectModel rows into it.
        if (menuProjectRecAdapter == null) {
            menuProjectRecAdapter = new MenuProjectRecAdapter(getActivity());
            menuProjectRecAdapter.setData(LitePal.findAll(ProjectModel.class));
            menuProjectRec.verticalLayoutManager(getActivity());
            menuProjectRec.setHasFixedSize(true);
            menuProjectRec.setAdapter(menuProjectRecAdapter);

        }
    }

    private void initEvent() {
        // The event carries no data, so the count is re-read from the database rather than
        // adjusted.
        BusProvider.getBus().subscribe(this, new RxBus.Callback<TaskChangeEvent>() {
            @Override
            public void onEvent(TaskChangeEvent event) {
                taskModelList = LitePal.findAll(TaskModel.class);
                menuProNum.setText(taskModelList.size() + "");

            }
        });
        BusProvider.getBus().subscribe(this, new RxBus.Callback<ProjectChangeEvent>() {
            @Override
            public void onEvent(ProjectChangeEvent event) {
                // Only events marked as menu adds reload the project list; the event this fragment
                // posts from its close row sets menuAdd to false, so that event does not trigger a
                // reload here.
                if (event.isMenuAdd()) {

                    menuProjectRecAdapter.setData(LitePal.findAll(ProjectModel.class));

                }
            }
        });
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_menu;
    }

    @Override
    public Object newP() {
        return null;
    }

    @Override
    public boolean useEventBus() {
        return true;
    }


    /**
     * Posts two events in order: first a ProjectChangeEvent with Constants.COC as the project id,
     * menuClick true and menuAdd false, then a MenuShowEvent asking for the menu to be hidden.
     */
    @OnClick(R.id.menu_clo_click)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.menu_clo_click) {
            ProjectChangeEvent projectChangeEvent = new ProjectChangeEvent();
            projectChangeEvent.setProjectId(Constants.COC);
            projectChangeEvent.setMenuClick(true);
            projectChangeEvent.setMenuAdd(false);
            BusProvider.getBus().post(projectChangeEvent);

            MenuShowEvent menuShowEvent = new MenuShowEvent();
            menuShowEvent.setShow(false);
            BusProvider.getBus().post(menuShowEvent);

        }

    }


}
