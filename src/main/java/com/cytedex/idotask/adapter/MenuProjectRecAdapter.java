/*
 * A RecyclerView adapter for the side menu's project list, which talks to the rest of the app
 * through bus events. Each row shows a project name and task count. A tap posts a project
 * selection plus a menu-hide event; a long press switches the row into an edit/delete mode; delete
 * removes the project from LitePal and posts a change event. The adapter also listens for
 * TaskChangeEvent and rebinds every row so the counts stay current.
 */
package com.cytedex.idotask.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.blankj.rxbus.RxBus;
import com.cytedex.idotask.R;
import com.cytedex.idotask.constant.Constants;
import com.cytedex.idotask.event.MenuShowEvent;
import com.cytedex.idotask.event.ProjectChangeEvent;
import com.cytedex.idotask.event.TaskChangeEvent;
import com.cytedex.idotask.model.ProjectModel;
import com.cytedex.idotask.view.OptionBottomDialog;

import org.litepal.LitePal;

/**
 * Rows come from the inherited data list of ProjectModel and are inflated from project_menu_item.
 */
public class MenuProjectRecAdapter extends SimpleRecAdapter<ProjectModel, MenuProjectRecAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private Context context;
    private OnDeleteClickLister mDeleteClickListener;

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        this.mDeleteClickListener = listener;
    }

    public MenuProjectRecAdapter(Context context) {
        super(context);
        this.context = context;
        this.mInflater = LayoutInflater.from(context);
        initEvent();
    }

    /**
     * Subscribes with this adapter as the subscriber, so every task change triggers a full rebind
     * of all rows.
     */
    private void initEvent() {
        BusProvider.getBus().subscribe(this, new RxBus.Callback<TaskChangeEvent>() {
            @Override
            public void onEvent(TaskChangeEvent event) {
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Click listeners are attached on every bind and use the position captured here, so each
     * rebind replaces the previous listeners for that holder.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.menuItemTitle.setText(data.get(position).getProjectName());
        holder.menuItemNum.setText(data.get(position).getTaskCount() + "");
        // Tapping a row hides its edit and delete icons and posts a ProjectChangeEvent with
        // menuAdd=false and the row's project id. It then posts MenuShowEvent(show=false) so the
        // menu closes.
        holder.menuItemClick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.menuItemDelete.setVisibility(View.GONE);
                holder.menuItemEdi.setVisibility(View.GONE);
                ProjectChangeEvent projectChangeEvent = new ProjectChangeEvent();
                projectChangeEvent.setProjectId(data.get(position).getId());
                projectChangeEvent.setMenuAdd(false);
                projectChangeEvent.setMenuClick(true);
                BusProvider.getBus().post(projectChangeEvent);
                MenuShowEvent menuShowEvent = new MenuShowEvent();
                menuShowEvent.setShow(false);
                BusProvider.getBus().post(menuShowEvent);
            }
        });
        holder.menuItemClick.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Only one row may be in long-click mode at a time. Trace: B is marked and A is
                // long-pressed, so A is unmarked and the loop clears A, B and C before A is set
                // again, leaving only A marked. A second long press on A finds it marked and
                // clears it, leaving none.
                if (!data.get(position).isLongClick()) {
                    data.get(position).setLongClick(true);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setLongClick(false);
                    }
                    data.get(position).setLongClick(true);
                } else {
                    data.get(position).setLongClick(false);
                }
                // A full refresh is needed because the press can change another row's state as
                // well as this one.
                notifyDataSetChanged();
                return true;
            }
        });
        holder.menuItemEdi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.menuItemDelete.setVisibility(View.GONE);
                holder.menuItemEdi.setVisibility(View.GONE);
                // The dialog is created with the selected project's id for editing.
                OptionBottomDialog optionBottomDialog = new OptionBottomDialog(context, true);
                optionBottomDialog.setProjectId(data.get(position).getId());
            }
        });
        holder.menuItemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.menuItemDelete.setVisibility(View.GONE);
                holder.menuItemEdi.setVisibility(View.GONE);
                // Deletes the project row by id. The event that follows carries Constants.COC
                // instead of the deleted id and sets menuAdd=true.
                LitePal.delete(ProjectModel.class, data.get(position).getId());
                ProjectChangeEvent projectChangeEvent = new ProjectChangeEvent();
                projectChangeEvent.setMenuAdd(true);
                projectChangeEvent.setMenuClick(true);
                projectChangeEvent.setProjectId(Constants.COC);
                BusProvider.getBus().post(projectChangeEvent);
                MenuShowEvent menuShowEvent = new MenuShowEvent();
                menuShowEvent.setShow(false);
                BusProvider.getBus().post(menuShowEvent);
            }
        });
        // The mode from the long press decides the icons: marked rows swap the task count for the
        // edit and delete icons, and all other rows show only the count.
        if (data.get(position).isLongClick()) {
            holder.menuItemNum.setVisibility(View.GONE);
            holder.menuItemDelete.setVisibility(View.VISIBLE);
            holder.menuItemEdi.setVisibility(View.VISIBLE);
        } else {
            holder.menuItemNum.setVisibility(View.VISIBLE);
            holder.menuItemDelete.setVisibility(View.GONE);
            holder.menuItemEdi.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.project_menu_item;
    }

    /**
     * The fields stay package-visible so the generated ViewBinding class can assign them;
     * KnifeKit.bind runs that binding for itemView.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.menu_item_title)
        TextView menuItemTitle;
        @BindView(R.id.menu_item_num)
        TextView menuItemNum;
        @BindView(R.id.menu_item_click)
        RelativeLayout menuItemClick;
        @BindView(R.id.menu_item_edi)
        ImageView menuItemEdi;
        @BindView(R.id.menu_item_delete)
        ImageView menuItemDelete;
        @BindView(R.id.click_item_layout)
        LinearLayout clickItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }

    /**
     * Callback with a type string and a row position, stored by setOnDeleteClickListener.
     */
    public interface OnDeleteClickLister {
        void onDeleteClick(String type, int position);
    }
}
