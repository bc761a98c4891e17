/*
 * Connects the popup's five clickable views to XiuOptionBottomDialog. It fills the target's fields
 * and routes each click to onViewClicked. The constructor does the binding, and unbind undoes it
 * once. It keeps its own reference to each clicked view so their listeners can be removed later,
 * even after the target's fields have been cleared.
 */
package com.cytedex.idotask.view;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.idotask.R;

public class XiuOptionBottomDialog_ViewBinding implements Unbinder {
  private XiuOptionBottomDialog target;

  private View cancelClickView;
  private View tenLayoutClickView;
  private View twentyLayoutClickView;
  private View retractClickView;
  private View reviewClickView;

  /**
   * Looks up each view in source, casts it to the field's type, stores it and installs a click
   * listener, handling the five ids in the same order.
   */
  public XiuOptionBottomDialog_ViewBinding(final XiuOptionBottomDialog target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with this description if the layout has no view with this id, so a
    // renamed id fails at bind time rather than later.
    view = Utils.findRequiredView(source, R.id.cancel, "field 'cancel' and method 'onViewClicked'");
    target.cancel = Utils.castView(view, R.id.cancel, "field 'cancel'", RelativeLayout.class);
    cancelClickView = view;
    // The debouncing listener drops a second click that arrives before the first has finished, so
    // a fast double tap cannot save and report twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ten_layout, "field 'tenLayout' and method 'onViewClicked'");
    target.tenLayout = Utils.castView(view, R.id.ten_layout, "field 'tenLayout'", RelativeLayout.class);
    tenLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.twenty_layout, "field 'twentyLayout' and method 'onViewClicked'");
    target.twentyLayout = Utils.castView(view, R.id.twenty_layout, "field 'twentyLayout'", RelativeLayout.class);
    twentyLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.retract, "field 'retract' and method 'onViewClicked'");
    target.retract = Utils.castView(view, R.id.retract, "field 'retract'", TextView.class);
    retractClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.review, "field 'review' and method 'onViewClicked'");
    target.review = Utils.castView(view, R.id.review, "field 'review'", RelativeLayout.class);
    reviewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    XiuOptionBottomDialog target = this.target;
    // Clearing target first makes a second unbind call throw instead of running again on null
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
    target.tenLayout = null;
    target.twentyLayout = null;
    target.retract = null;
    target.review = null;

    // Listeners are removed through the views saved here, because the target's fields were set to
    // null just above.
    cancelClickView.setOnClickListener(null);
    cancelClickView = null;
    tenLayoutClickView.setOnClickListener(null);
    tenLayoutClickView = null;
    twentyLayoutClickView.setOnClickListener(null);
    twentyLayoutClickView = null;
    retractClickView.setOnClickListener(null);
    retractClickView = null;
    reviewClickView.setOnClickListener(null);
    reviewClickView = null;
  }
}
