/*
 * Connects TaskFragment's view fields to the views in its inflated layout and routes clicks on
 * five of them to TaskFragment.onViewClicked. The constructor looks up every view by id and
 * assigns it straight into the fragment's package-visible fields. unbind later clears those fields
 * and detaches the listeners. One instance serves one bind, and a second unbind call throws.
 */
package com.cytedex.idotask.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.nightonke.boommenu.BoomMenuButton;
import com.cytedex.idotask.R;

public class TaskFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which treats a null here as a sign of an earlier
   * call.
   */
  private TaskFragment target;

  /**
   * The clickable views are kept so that unbind can remove their listeners, each of which holds
   * the fragment.
   */
  private View menuClickView;
  private View introClickKnowView;
  private View unFinishClickView;
  private View finishClickView;
  private View addTaskClickView;

  public TaskFragment_ViewBinding(final TaskFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, naming this field and method, when the layout lacks the id. A
    // missing view therefore fails at bind time instead of showing up later as a null field.
    view = Utils.findRequiredView(source, R.id.menu_click, "field 'menuClick' and method 'onViewClicked'");
    target.menuClick = Utils.castView(view, R.id.menu_click, "field 'menuClick'", ImageView.class);
    menuClickView = view;
    // The debouncing listener suppresses rapid repeat clicks, then passes the view to the shared
    // onViewClicked, which switches on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click binding are looked up and type-checked in one step.
    target.taskName = Utils.findRequiredViewAsType(source, R.id.task_name, "field 'taskName'", TextView.class);
    target.sortClick = Utils.findRequiredViewAsType(source, R.id.sort_click, "field 'sortClick'", BoomMenuButton.class);
    view = Utils.findRequiredView(source, R.id.intro_click_know, "field 'introClickKnow' and method 'onViewClicked'");
    target.introClickKnow = Utils.castView(view, R.id.intro_click_know, "field 'introClickKnow'", ImageView.class);
    introClickKnowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.introLayout = Utils.findRequiredViewAsType(source, R.id.intro_layout, "field 'introLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.un_finish_click, "field 'unFinishClick' and method 'onViewClicked'");
    target.unFinishClick = Utils.castView(view, R.id.un_finish_click, "field 'unFinishClick'", ImageView.class);
    unFinishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unFinishRec = Utils.findRequiredViewAsType(source, R.id.un_finish_rec, "field 'unFinishRec'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.finish_click, "field 'finishClick' and method 'onViewClicked'");
    target.finishClick = Utils.castView(view, R.id.finish_click, "field 'finishClick'", ImageView.class);
    finishClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.finishRec = Utils.findRequiredViewAsType(source, R.id.finish_rec, "field 'finishRec'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.add_task_click, "field 'addTaskClick' and method 'onViewClicked'");
    target.addTaskClick = Utils.castView(view, R.id.add_task_click, "field 'addTaskClick'", ImageView.class);
    addTaskClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskLayout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'taskLayout'", LinearLayout.class);
    target.noTaskLayout = Utils.findRequiredViewAsType(source, R.id.no_task_layout, "field 'noTaskLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskFragment target = this.target;
    // The target is read and cleared before anything else, so a repeated call fails here with a
    // clear message instead of touching fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding its views after they are gone.
    target.menuClick = null;
    target.taskName = null;
    target.sortClick = null;
    target.introClickKnow = null;
    target.introLayout = null;
    target.unFinishClick = null;
    target.unFinishRec = null;
    target.finishClick = null;
    target.finishRec = null;
    target.addTaskClick = null;
    target.taskLayout = null;
    target.noTaskLayout = null;

    // Removing each listener breaks the link from the view back to the fragment captured in that
    // listener.
    menuClickView.setOnClickListener(null);
    menuClickView = null;
    introClickKnowView.setOnClickListener(null);
    introClickKnowView = null;
    unFinishClickView.setOnClickListener(null);
    unFinishClickView = null;
    finishClickView.setOnClickListener(null);
    finishClickView = null;
    addTaskClickView.setOnClickListener(null);
    addTaskClickView = null;
  }
}
