package cn.droidlover.xdroidmvp.event;

import com.blankj.rxbus.RxBus;

/**
 * Small working replacement for XDroidMvp's BusProvider: hands out the one app-wide event bus.
 */
public class BusProvider {

    public static RxBus getBus() {
        return RxBus.getDefault();
    }
}
