/*
 * Binds SettingFragment's annotated fields to views in the inflated settings layout. Each of the
 * six clickable rows gets a debouncing listener that calls the fragment's click handler, while the
 * time label is only looked up. Each clickable view is also kept in a private field, so unbind can
 * detach its listener after the fragment's fields are cleared.
 */
package com.cytedex.idotask.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cytedex.idotask.R;

public class SettingFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which relies on null here to detect a second call.
   */
  private SettingFragment target;

  private View imgAppWallView;

  private View settingClickFreeView;

  private View settingFeedClickView;

  private View settingPrClickView;

  private View settingGoodClickView;

  private View settingYhxyClickView;

  /**
   * A required lookup fails with an error naming the field when its id is missing, so every id
   * listed here must exist in the layout.
   */
  public SettingFragment_ViewBinding(final SettingFragment target, View source) {
    this.target = target;

    View view;
    // Each clickable view goes through the same steps: find it, cast it into the fragment's field,
    // remember it for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.img_appwall, "field 'imgAppWall' and method 'onViewClicked'");
    target.imgAppWall = Utils.castView(view, R.id.img_appwall, "field 'imgAppWall'", ImageView.class);
    imgAppWallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_click_free, "field 'settingClickFree' and method 'onViewClicked'");
    target.settingClickFree = Utils.castView(view, R.id.setting_click_free, "field 'settingClickFree'", RelativeLayout.class);
    settingClickFreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_feed_click, "field 'settingFeedClick' and method 'onViewClicked'");
    target.settingFeedClick = Utils.castView(view, R.id.setting_feed_click, "field 'settingFeedClick'", RelativeLayout.class);
    settingFeedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_pr_click, "field 'settingPrClick' and method 'onViewClicked'");
    target.settingPrClick = Utils.castView(view, R.id.setting_pr_click, "field 'settingPrClick'", RelativeLayout.class);
    settingPrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_good_click, "field 'settingGoodClick' and method 'onViewClicked'");
    target.settingGoodClick = Utils.castView(view, R.id.setting_good_click, "field 'settingGoodClick'", RelativeLayout.class);
    settingGoodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The agreement row carries both of the fragment's handlers, so its listener calls them one
    // after the other.
    view = Utils.findRequiredView(source, R.id.setting_yhxy_click, "field 'settingYhxyClick', method 'onViewClicked', and method 'onViewClicked'");
    target.settingYhxyClick = Utils.castView(view, R.id.setting_yhxy_click, "field 'settingYhxyClick'", RelativeLayout.class);
    settingYhxyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // onViewClicked(View) runs first and opens the agreement screen; the no-argument overload
        // then runs and does nothing.
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    SettingFragment target = this.target;
    // target is cleared before anything else, so a repeat call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgAppWall = null;
    target.settingClickFree = null;
    target.settingFeedClick = null;
    target.settingPrClick = null;
    target.settingGoodClick = null;
    target.time = null;
    target.settingYhxyClick = null;

    // Listeners are removed through the remembered views, because the fragment's fields were
    // already set to null above.
    imgAppWallView.setOnClickListener(null);
    imgAppWallView = null;
    settingClickFreeView.setOnClickListener(null);
    settingClickFreeView = null;
    settingFeedClickView.setOnClickListener(null);
    settingFeedClickView = null;
    settingPrClickView.setOnClickListener(null);
    settingPrClickView = null;
    settingGoodClickView.setOnClickListener(null);
    settingGoodClickView = null;
    settingYhxyClickView.setOnClickListener(null);
    settingYhxyClickView = null;
  }
}
