/*
 * Connects each view field of a TaskRecAdapter.ViewHolder to the child view with the same id in
 * the open-task row layout, and nulls those fields on unbind. All lookups run in the constructor,
 * and unbind clears its holder reference first, so a binding can be cleared only once.
 */
package com.cytedex.idotask.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.idotask.R;

public class TaskRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TaskRecAdapter.ViewHolder target;

  public TaskRecAdapter$ViewHolder_ViewBinding(TaskRecAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup throws, with the quoted field name in its message, if source has no view with
    // that id or the view has another type.
    target.taskItemCheck = Utils.findRequiredViewAsType(source, R.id.task_item_check, "field 'taskItemCheck'", ImageView.class);
    target.taskItemTitle = Utils.findRequiredViewAsType(source, R.id.task_item_title, "field 'taskItemTitle'", TextView.class);
    target.miTxt = Utils.findRequiredViewAsType(source, R.id.mi_txt, "field 'miTxt'", TextView.class);
    target.itemDelete = Utils.findRequiredViewAsType(source, R.id.item_delete, "field 'itemDelete'", ImageView.class);
    target.clickItemLayout = Utils.findRequiredViewAsType(source, R.id.click_item_layout, "field 'clickItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskRecAdapter.ViewHolder target = this.target;
    // A repeated unbind reaches this throw, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskItemCheck = null;
    target.taskItemTitle = null;
    target.miTxt = null;
    target.itemDelete = null;
    target.clickItemLayout = null;
  }
}
