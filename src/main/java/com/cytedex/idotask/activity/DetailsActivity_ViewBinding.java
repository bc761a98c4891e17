/*
 * Wires DetailsActivity's annotated fields to views in its layout and routes clicks on the back
 * and edit controls to onViewClicked. unbind clears the fields, detaches both click listeners and
 * throws if it is called a second time.
 */
package com.cytedex.idotask.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.idotask.R;

public class DetailsActivity_ViewBinding implements Unbinder {
  private DetailsActivity target;

  private View backClickView;

  private View ediClickView;

  public DetailsActivity_ViewBinding(DetailsActivity target) {
    // Looks views up from the window's decor view, so the layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DetailsActivity_ViewBinding(final DetailsActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing from the layout, with the description naming the field and
    // method.
    view = Utils.findRequiredView(source, R.id.back_click, "field 'backClick' and method 'onViewClicked'");
    target.backClick = Utils.castView(view, R.id.back_click, "field 'backClick'", ImageView.class);
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.top = Utils.findRequiredViewAsType(source, R.id.top, "field 'top'", RelativeLayout.class);
    target.details = Utils.findRequiredViewAsType(source, R.id.details, "field 'details'", EditText.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.edi_click, "field 'ediClick' and method 'onViewClicked'");
    target.ediClick = Utils.castView(view, R.id.edi_click, "field 'ediClick'", TextView.class);
    ediClickView = view;
    // Debounced like the back control, so a repeat click that arrives before the first has been
    // handled is ignored.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    DetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backClick = null;
    target.top = null;
    target.details = null;
    target.titleName = null;
    target.ediClick = null;

    // Removing the listeners drops their references to the activity.
    backClickView.setOnClickListener(null);
    backClickView = null;
    ediClickView.setOnClickListener(null);
    ediClickView = null;
  }
}
