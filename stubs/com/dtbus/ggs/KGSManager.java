package com.dtbus.ggs;

import android.content.Context;

/**
 * Stand-in for the remote switch SDK KGSManager: there is no switch server, so loading reports
 * failure and every switch is off.
 */
public class KGSManager {

    public static final Companion Companion = new Companion();

    public interface Listener {
        void onSucess();

        void onFailure();

        void onResult();
    }

    public KGSManager(Context context, String pkg, String channel, int versionCode) {
    }

    public void initSwitchState(Listener listener) {
        listener.onFailure();
    }

    public static final class Companion {

        private Companion() {
        }

        public boolean getKGStatus(String key, Context context) {
            return false;
        }

        /**
         * Key of the app wall switch.
         */
        public String getGJX() {
            return "GJX";
        }
    }
}
