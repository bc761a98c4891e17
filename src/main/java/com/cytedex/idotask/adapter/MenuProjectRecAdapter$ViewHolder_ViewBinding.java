/*
 * Binds and releases MenuProjectRecAdapter.ViewHolder's views. The constructor looks up each
 * required view by id and casts it onto the holder's fields; unbind() nulls them and drops the
 * target.
 */
package com.cytedex.idotask.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cytedex.idotask.R;

public class MenuProjectRecAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MenuProjectRecAdapter.ViewHolder target;

  /**
   * Each lookup is required, so the layout must contain all six ids with matching view types, or
   * binding fails at this point.
   */
  public MenuProjectRecAdapter$ViewHolder_ViewBinding(MenuProjectRecAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.menuItemTitle = Utils.findRequiredViewAsType(source, R.id.menu_item_title, "field 'menuItemTitle'", TextView.class);
    target.menuItemNum = Utils.findRequiredViewAsType(source, R.id.menu_item_num, "field 'menuItemNum'", TextView.class);
    target.menuItemClick = Utils.findRequiredViewAsType(source, R.id.menu_item_click, "field 'menuItemClick'", RelativeLayout.class);
    target.menuItemEdi = Utils.findRequiredViewAsType(source, R.id.menu_item_edi, "field 'menuItemEdi'", ImageView.class);
    target.menuItemDelete = Utils.findRequiredViewAsType(source, R.id.menu_item_delete, "field 'menuItemDelete'", ImageView.class);
    target.clickItemLayout = Utils.findRequiredViewAsType(source, R.id.click_item_layout, "field 'clickItemLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MenuProjectRecAdapter.ViewHolder target = this.target;
    // A second unbind() call throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.menuItemTitle = null;
    target.menuItemNum = null;
    target.menuItemClick = null;
    target.menuItemEdi = null;
    target.menuItemDelete = null;
    target.clickItemLayout = null;
  }
}
