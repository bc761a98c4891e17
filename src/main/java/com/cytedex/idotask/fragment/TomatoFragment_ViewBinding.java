/*
 * Wires the views of a TomatoFragment's layout into its fields and routes clicks on three of them
 * to the fragment's single onViewClicked handler. The constructor looks up each view under source
 * by id, casts it, and keeps the three clickable views so unbind can detach their listeners.
 * unbind may be called only once; afterwards the fragment's view fields and this binding's
 * references are null.
 */
package com.cytedex.idotask.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.idotask.R;
import com.cytedex.idotask.view.CircularSeekBar;

public class TomatoFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; while it is non-null the binding is still live.
   */
  private TomatoFragment target;

  private View startOrStopView;

  private View dialogShowView;

  private View jumpXiuView;

  public TomatoFragment_ViewBinding(final TomatoFragment target, View source) {
    this.target = target;

    View view;
    // Butterknife's findRequired helpers throw when the id is not found under source or the view
    // has the wrong type, and the quoted text names the field in that error.
    target.tomatoCircleBar = Utils.findRequiredViewAsType(source, R.id.tomato_circle_bar, "field 'tomatoCircleBar'", CircularSeekBar.class);
    view = Utils.findRequiredView(source, R.id.start_or_stop, "field 'startOrStop' and method 'onViewClicked'");
    target.startOrStop = Utils.castView(view, R.id.start_or_stop, "field 'startOrStop'", ImageView.class);
    startOrStopView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a double
    // tap reaches onViewClicked once. All three listeners forward the clicked view, so the handler
    // can tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.dialog_show, "field 'dialogShow' and method 'onViewClicked'");
    target.dialogShow = Utils.castView(view, R.id.dialog_show, "field 'dialogShow'", TextView.class);
    dialogShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.jump_xiu, "field 'jumpXiu' and method 'onViewClicked'");
    target.jumpXiu = Utils.castView(view, R.id.jump_xiu, "field 'jumpXiu'", TextView.class);
    jumpXiuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TomatoFragment target = this.target;
    // A second unbind fails here, because the target is cleared just below, before anything else.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tomatoCircleBar = null;
    target.startOrStop = null;
    target.dialogShow = null;
    target.jumpXiu = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // fragment reachable.
    startOrStopView.setOnClickListener(null);
    startOrStopView = null;
    dialogShowView.setOnClickListener(null);
    dialogShowView = null;
    jumpXiuView.setOnClickListener(null);
    jumpXiuView = null;
  }
}
