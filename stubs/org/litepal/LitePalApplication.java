package org.litepal;

import android.app.Application;

/**
 * Small working replacement for LitePal's application class (named in the manifest): gives the
 * database helper the application and drops any database opened for an earlier application, so
 * each Robolectric test starts with its own.
 */
public class LitePalApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        LitePal.reset(this);
    }
}
