/*
 * Lists open tasks in a RecyclerView, one row per TaskModel in the inherited data list.
 * onBindViewHolder sets the title and density text, colors the row by priority through changColor,
 * and attaches handlers. A tap opens DetailsActivity, and the check icon writes isFinish as 1 and
 * logs finish_task. A long press toggles a single row's delete icon, and the delete icon removes
 * the task from the database. Handlers change only the database, not data, and post a
 * TaskChangeEvent so bus subscribers can reload.
 */
package com.cytedex.idotask.adapter;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.droidlover.xdroidmvp.base.SimpleRecAdapter;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.idotask.R;
import com.cytedex.idotask.activity.DetailsActivity;
import com.cytedex.idotask.event.TaskChangeEvent;
import com.cytedex.idotask.model.TaskModel;

import org.litepal.LitePal;

public class TaskRecAdapter extends SimpleRecAdapter<TaskModel, TaskRecAdapter.ViewHolder> {

    /**
     * Used both as the Activity that starts DetailsActivity and as the Context for the analytics
     * event.
     */
    private Context context;
    private OnDeleteClickLister mDeleteClickListener;
    private LayoutInflater mInflater;

    public void setOnDeleteClickListener(OnDeleteClickLister listener) {
        mDeleteClickListener = listener;
    }

    public interface OnDeleteClickLister {
        void onDeleteClick(String taskId, int finalI);
    }

    public TaskRecAdapter(Context context) {
        super(context);
        this.context = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.taskItemTitle.setText(data.get(position).getTaskName());

            holder.clickItemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Casts context to Activity, so this adapter must be built with an Activity or
                    // a tap throws ClassCastException.
                    DetailsActivity.launch((Activity) context,data.get(position).getId());
                    holder.itemDelete.setVisibility(View.GONE);
                }
            });
        double density = data.get(position).getDensity();
        // -1 means the task has no density. For example, 0.5 shows as P0.50, and -1 sets empty
        // text so a recycled row does not keep old text.
        if (density != -1){
            holder.miTxt.setText("P"+ String.format("%.2f",density));
        }else {
            holder.miTxt.setText("");
        }

        // Runs on every bind so a recycled holder gets the icon and colors of its current task, as
        // long as the priority is 1 to 4.
        changColor(holder, data.get(position).getPriority());

        holder.taskItemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ContentValues values = new ContentValues();
                // Writes 1 into isFinish for the row with this id, the value TaskFinishRecAdapter
                // sets back to -1.
                values.put("isFinish", 1);
                LitePal.update(TaskModel.class, values, data.get(position).getId());

                // The list in data is not changed here; subscribers to this event are expected to
                // reload it from the database.
                BusProvider.getBus().post(new TaskChangeEvent());
                holder.itemDelete.setVisibility(View.GONE);
                UMPostUtils.INSTANCE.onEvent(context, "finish_task");
            }
        });

        holder.clickItemLayout.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Only one item at a time shows its delete button
                if (data.get(position).isLongClick() == false){
                    // Example with four rows and a long press on row 3: all flags are cleared,
                    // then row 3's is set, and the full rebind shows the delete icon on row 3
                    // only. A second long press on row 3 clears its flag and hides the icon.
                    data.get(position).setLongClick(true);
                    for (int i = 0; i < data.size(); i++) {
                        data.get(i).setLongClick(false);
                    }
                    data.get(position).setLongClick(true);
                }else {
                    data.get(position).setLongClick(false);
                }
                notifyDataSetChanged();
                // True consumes the long press, so the tap listener on the same layout does not
                // also run.
                return true;
            }
        });

        holder.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Removes only the database row with this id; the adapter's data keeps the model
                // until a listener replaces the list.
                LitePal.delete(TaskModel.class,data.get(position).getId());
                BusProvider.getBus().post(new TaskChangeEvent());
                holder.itemDelete.setVisibility(View.GONE);
            }
        });

        // Set in both branches because holders are reused, and a recycled holder would otherwise
        // keep the visibility from its last row.
        if (data.get(position).isLongClick()){
            holder.itemDelete.setVisibility(View.VISIBLE);
        }else {
            holder.itemDelete.setVisibility(View.GONE);
        }
    }

    /**
     * Sets the check image and the text color of both text views for priority 1 to 4. Any other
     * value matches no case and changes nothing, so the holder keeps the image and colors of the
     * row it last showed.
     */
    public void changColor(TaskRecAdapter.ViewHolder holder, int prority){
        switch (prority) {
            case 1:
                holder.taskItemCheck.setImageResource(R.drawable.check_normal);
                // Color.parseColor takes these #RRGGBB strings and would throw
                // IllegalArgumentException on a malformed one.
                holder.taskItemTitle.setTextColor(Color.parseColor("#2F2F4D"));
                holder.miTxt.setTextColor(Color.parseColor("#2F2F4D"));
                break;
            case 2:
                //低
                holder.taskItemCheck.setImageResource(R.drawable.di);
                holder.taskItemTitle.setTextColor(Color.parseColor("#2979FF"));
                holder.miTxt.setTextColor(Color.parseColor("#2979FF"));
                break;
            case 3:
                //中
                holder.taskItemCheck.setImageResource(R.drawable.zhong);
                holder.taskItemTitle.setTextColor(Color.parseColor("#FFAB58"));
                holder.miTxt.setTextColor(Color.parseColor("#FFAB58"));
                break;
            case 4:
                //高
                holder.taskItemCheck.setImageResource(R.drawable.gao);
                holder.taskItemTitle.setTextColor(Color.parseColor("#F9221C"));
                holder.miTxt.setTextColor(Color.parseColor("#F9221C"));
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    @Override
    public int getLayoutId() {
        return R.layout.task_item;
    }

    /**
     * Holds the five row views, bound from itemView in the constructor right after super, before
     * any bind reads them.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_item_check)
        ImageView taskItemCheck;

        @BindView(R.id.task_item_title)
        TextView taskItemTitle;

        @BindView(R.id.mi_txt)
        TextView miTxt;

        @BindView(R.id.item_delete)
        ImageView itemDelete;

        @BindView(R.id.click_item_layout)
        LinearLayout clickItemLayout;

        public ViewHolder(View itemView) {
            super(itemView);
            KnifeKit.bind(this, itemView);
        }
    }
}
