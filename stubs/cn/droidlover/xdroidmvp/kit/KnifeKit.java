package cn.droidlover.xdroidmvp.kit;

import android.app.Activity;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.Unbinder;

/**
 * Small working replacement for XDroidMvp's KnifeKit: binds views through the real ButterKnife.
 */
public class KnifeKit {

    public static Unbinder bind(Activity target) {
        return ButterKnife.bind(target);
    }

    public static Unbinder bind(Object target, View view) {
        return ButterKnife.bind(target, view);
    }
}
