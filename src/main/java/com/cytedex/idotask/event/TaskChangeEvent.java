/*
 * Bus event, tag 0, that makes MenuFragment re-count stored tasks.
 */
package com.cytedex.idotask.event;

import cn.droidlover.xdroidmvp.event.IBus;

/**
 *         用于刷新任务
 */

public class TaskChangeEvent extends IBus.AbsEvent {
    @Override
    public int getTag() {
        return 0;
    }

}
