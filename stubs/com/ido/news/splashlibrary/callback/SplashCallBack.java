package com.ido.news.splashlibrary.callback;

/**
 * Stand-in for the splash ad library's callback; the stand-in SplashView only ever calls onFailed.
 */
public interface SplashCallBack {
    void onSuccess();

    void onFailed();

    void onSkip();

    void onClick();

    void onShow();
}
