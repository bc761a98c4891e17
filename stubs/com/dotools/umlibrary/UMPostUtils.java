package com.dotools.umlibrary;

import android.content.Context;
import android.util.Log;

import java.util.Map;

/**
 * Stand-in for the analytics SDK wrapper UMPostUtils: nothing is sent anywhere, each call only
 * writes a log line (tag "UMPostUtils").
 */
public class UMPostUtils {

    public static final UMPostUtils INSTANCE = new UMPostUtils();
    private static final String TAG = "UMPostUtils";

    private UMPostUtils() {
    }

    public void init(Context context) {
        Log.i(TAG, "init");
    }

    public void onEvent(Context context, String eventId) {
        Log.i(TAG, "onEvent " + eventId);
    }

    public void onEventMap(Context context, String eventId, Map<String, String> map) {
        Log.i(TAG, "onEventMap " + eventId + " " + map);
    }

    public void onActivityResume(Context context) {
        Log.i(TAG, "onActivityResume " + context.getClass().getSimpleName());
    }

    public void onActivityPause(Context context) {
        Log.i(TAG, "onActivityPause " + context.getClass().getSimpleName());
    }

    public void submitPolicyGrant(Context context, boolean granted) {
        Log.i(TAG, "submitPolicyGrant " + granted);
    }
}
