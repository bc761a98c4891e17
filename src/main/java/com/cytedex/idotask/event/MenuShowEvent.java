/*
 * Bus event with one flag: MainActivity's subscriber shows the menu panel when isShow is true and
 * hides it otherwise.
 */
package com.cytedex.idotask.event;

import cn.droidlover.xdroidmvp.event.IBus;

/**
 *         用于打开或关闭菜单
 */

public class MenuShowEvent extends IBus.AbsEvent {
    boolean show;

    public boolean isShow() {
        return show;
    }

    public void setShow(boolean show) {
        this.show = show;
    }

    @Override
    public int getTag() {
        return 0;
    }

}
