/*
 * Wires MenuFragment's annotated fields to views found by id in the inflated layout and routes
 * clicks on the close row to onViewClicked. unbind later clears those fields and removes the
 * listener.
 */
package com.cytedex.idotask.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.xrecyclerview.XRecyclerView;

import com.cytedex.idotask.R;

public class MenuFragment_ViewBinding implements Unbinder {
  private MenuFragment target;

  private View menuCloClickView;

  public MenuFragment_ViewBinding(final MenuFragment target, View source) {
    this.target = target;

    View view;
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.menuProNum = Utils.findRequiredViewAsType(source, R.id.menu_pro_num, "field 'menuProNum'", TextView.class);
    // The close row is kept in menuCloClickView, so unbind can still remove its listener after the
    // fragment's field has been set to null.
    view = Utils.findRequiredView(source, R.id.menu_clo_click, "field 'menuCloClick' and method 'onViewClicked'");
    target.menuCloClick = Utils.castView(view, R.id.menu_clo_click, "field 'menuCloClick'", RelativeLayout.class);
    menuCloClickView = view;
    // The debouncing listener drops rapid repeat clicks before passing the view on to the
    // fragment.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.menuCode = Utils.findRequiredViewAsType(source, R.id.menu_code, "field 'menuCode'", TextView.class);
    target.menuProjectRec = Utils.findRequiredViewAsType(source, R.id.menu_project_rec, "field 'menuProjectRec'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    MenuFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.icon = null;
    target.title = null;
    target.menuProNum = null;
    target.menuCloClick = null;
    target.menuCode = null;
    target.menuProjectRec = null;

    menuCloClickView.setOnClickListener(null);
    menuCloClickView = null;
  }
}
