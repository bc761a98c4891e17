package com.ido.news.splashlibrary.view;

import com.ido.news.splashlibrary.callback.SplashCallBack;

/**
 * Stand-in for the splash ad library's view: there is no ad, show() reports failure at once so
 * the app goes on.
 */
public class SplashView {

    private final SplashCallBack callBack;

    SplashView(SplashCallBack callBack) {
        this.callBack = callBack;
    }

    public void show() {
        callBack.onFailed();
    }
}
