/*
 * Bus event about projects. OptionBottomDialog posts it after saving a name, with menuAdd true and
 * menuClick false. projectId is left at its default 0 in that case.
 */
package com.cytedex.idotask.event;

import cn.droidlover.xdroidmvp.event.IBus;

/**
 *         用于切换项目（menuClick）或刷新项目列表（menuAdd）
 */

public class ProjectChangeEvent extends IBus.AbsEvent {
    int projectId;
    boolean menuClick;
    boolean menuAdd;

    public int getProjectId() {
        return projectId;
    }

    public void setProjectId(int projectId) {
        this.projectId = projectId;
    }

    public boolean isMenuClick() {
        return menuClick;
    }

    public void setMenuClick(boolean menuClick) {
        this.menuClick = menuClick;
    }

    public boolean isMenuAdd() {
        return menuAdd;
    }

    public void setMenuAdd(boolean menuAdd) {
        this.menuAdd = menuAdd;
    }

    @Override
    public int getTag() {
        return 0;
    }

}
