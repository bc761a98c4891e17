package com.cytedex.idotask.utils;

import android.content.Context;

import com.dotools.toutiaolibrary.TTManagerHolder;
import com.dotools.umlibrary.UMPostUtils;

public class Utils {

    /**
     * Starts the statistics and ad SDKs. Called only after the user agrees to the privacy terms.
     */
    public static void initThirdSdk(Context context) {
        UMPostUtils.INSTANCE.init(context);
        TTManagerHolder.doInit(context);
    }
}
