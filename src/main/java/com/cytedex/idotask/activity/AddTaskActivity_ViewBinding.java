/*
 * Connects AddTaskActivity's view fields and click handler to its layout, and later releases them.
 * The constructor looks up each view by id, casts it into the matching field and routes clicks on
 * the cancel and finish controls to onViewClicked. unbind undoes all of this and can run only
 * once.
 */
package com.cytedex.idotask.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.idotask.R;

public class AddTaskActivity_ViewBinding implements Unbinder {
  private AddTaskActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View cancelClickView;

  private View finishClickView;

  public AddTaskActivity_ViewBinding(AddTaskActivity target) {
    // Uses the window's decor view as the root, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public AddTaskActivity_ViewBinding(final AddTaskActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is absent from the layout; the description string names the field and the
    // method in that error.
    view = Utils.findRequiredView(source, R.id.cancel_click, "field 'cancelClick' and method 'onViewClicked'");
    target.cancelClick = Utils.castView(view, R.id.cancel_click, "field 'cancelClick'", TextView.class);
    cancelClickView = view;
    // The debouncing listener ignores a second click that arrives before handling of the first has
    // finished.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_click, "field 'finishClick' and method 'onViewClicked'");
    target.finishClick = Utils.castView(view, R.id.finish_click, "field 'finishClick'", TextView.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views that are not clicked are found and cast in one step.
    target.seekValue = Utils.findRequiredViewAsType(source, R.id.seek_value_txt, "field 'seekValue'", TextView.class);
    target.taskSeekBar = Utils.findRequiredViewAsType(source, R.id.task_seek_bar, "field 'taskSeekBar'", SeekBar.class);
    target.miValue = Utils.findRequiredViewAsType(source, R.id.mi_value, "field 'miValue'", TextView.class);
    target.youGroup = Utils.findRequiredViewAsType(source, R.id.you_group, "field 'youGroup'", RadioGroup.class);
    target.taskNameInput = Utils.findRequiredViewAsType(source, R.id.task_name_input, "field 'taskNameInput'", EditText.class);
    target.taskHourInput = Utils.findRequiredViewAsType(source, R.id.task_hour_input, "field 'taskHourInput'", EditText.class);
    target.gao = Utils.findRequiredViewAsType(source, R.id.gao, "field 'gao'", RadioButton.class);
    target.zhong = Utils.findRequiredViewAsType(source, R.id.zhong, "field 'zhong'", RadioButton.class);
    target.di = Utils.findRequiredViewAsType(source, R.id.di, "field 'di'", RadioButton.class);
    target.wu = Utils.findRequiredViewAsType(source, R.id.wu, "field 'wu'", RadioButton.class);
  }

  @Override
  public void unbind() {
    AddTaskActivity target = this.target;
    // A second call throws rather than doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancelClick = null;
    target.finishClick = null;
    target.seekValue = null;
    target.taskSeekBar = null;
    target.miValue = null;
    target.youGroup = null;
    target.taskNameInput = null;
    target.taskHourInput = null;
    target.gao = null;
    target.zhong = null;
    target.di = null;
    target.wu = null;

    // Detaching the listeners drops their references to the activity.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
  }
}
