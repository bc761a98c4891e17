package com.cytedex.idotask.utils;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

/**
 * The app's one countdown. It ticks on the main thread about once a second, reporting the
 * remaining ms to onTimer, and calls onFinish when it reaches zero.
 */
public class QuitTimer {
    private static final QuitTimer INSTANCE = new QuitTimer();

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnTimerListener listener;
    private long endTime;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            long remaining = endTime - SystemClock.elapsedRealtime();
            if (remaining <= 0) {
                if (listener != null) {
                    listener.onFinish();
                }
                return;
            }
            if (listener != null) {
                listener.onTimer(remaining);
            }
            handler.postDelayed(this, Math.min(1000, remaining));
        }
    };

    public static QuitTimer get() {
        return INSTANCE;
    }

    public void setOnTimerListener(OnTimerListener listener) {
        this.listener = listener;
    }

    /**
     * Restarts the countdown from the given length; a running one is dropped.
     */
    public void start(long milli) {
        stop();
        endTime = SystemClock.elapsedRealtime() + milli;
        handler.postDelayed(tick, Math.min(1000, milli));
    }

    public void stop() {
        handler.removeCallbacks(tick);
    }

    public interface OnTimerListener {
        void onTimer(long time);

        void onFinish();
    }
}
