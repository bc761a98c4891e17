package com.dotools.toutiaolibrary;

import android.content.Context;

/**
 * Stand-in for the ad SDK holder TTManagerHolder: there is no ad SDK, doInit only records that
 * init was done in this process.
 */
public class TTManagerHolder {

    private static boolean initSuccess;

    public static void doInit(Context context) {
        initSuccess = true;
    }

    public static boolean getInitSuccess() {
        return initSuccess;
    }
}
