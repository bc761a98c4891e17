package com.dotools.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Small working replacement for dotools' ChannelMgr: the channel is the manifest meta-data
 * UMENG_CHANNEL of this package (null when absent).
 */
public class ChannelMgr {

    public static String getUmengChannel(Context context) {
        try {
            Bundle metaData = context.getPackageManager().getApplicationInfo(context.getPackageName(),
                    PackageManager.GET_META_DATA).metaData;
            return metaData == null ? null : metaData.getString("UMENG_CHANNEL");
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }
}
