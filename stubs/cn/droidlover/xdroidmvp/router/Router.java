package cn.droidlover.xdroidmvp.router;

import android.app.Activity;
import android.content.Intent;

/**
 * Small working replacement for XDroidMvp's Router: builds an intent from an activity
 * (newIntent, putInt, to) and starts it with launch().
 */
public class Router {
    private final Activity from;
    private final Intent intent = new Intent();

    private Router(Activity from) {
        this.from = from;
    }

    public static Router newIntent(Activity from) {
        return new Router(from);
    }

    public Router putInt(String key, int value) {
        intent.putExtra(key, value);
        return this;
    }

    public Router to(Class<?> to) {
        intent.setClass(from, to);
        return this;
    }

    public void launch() {
        from.startActivity(intent);
    }
}
