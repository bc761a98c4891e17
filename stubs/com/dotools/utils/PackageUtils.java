package com.dotools.utils;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Small working replacement for dotools' PackageUtils: this package's version code.
 */
public class PackageUtils {

    @SuppressWarnings("deprecation")
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
