/*
 * Shows a full-screen bottom popup that lets the user pick a rest duration of 5, 10 or 15 and then
 * dims the host activity while it is open. Building the dialog inflates the layout, binds its
 * views through KnifeKit and shows it at once. A tap on one of the three duration rows saves the
 * value, logs it and reports it through SelectListener. When the popup closes, the activity's
 * window alpha is restored after a short delay.
 */
package com.cytedex.idotask.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.cache.SharedPref;
import cn.droidlover.xdroidmvp.event.BusProvider;
import cn.droidlover.xdroidmvp.kit.KnifeKit;

import com.dotools.umlibrary.UMPostUtils;
import com.cytedex.idotask.R;

import java.util.HashMap;
import java.util.Map;

public class XiuOptionBottomDialog extends PopupWindow {

    @BindView(R.id.cancel)
    RelativeLayout cancel;
    @BindView(R.id.ten_layout)
    RelativeLayout tenLayout;
    @BindView(R.id.twenty_layout)
    RelativeLayout twentyLayout;
    @BindView(R.id.retract)
    TextView retract;
    @BindView(R.id.review)
    RelativeLayout review;

    /**
     * Optional callback that is null-checked before each use; because the popup is already visible
     * when the constructor returns, it must be set right after construction to catch the first
     * selection.
     */
    private SelectListener selectListener;
    boolean isExists;
    Context context;
    String path;


    public void setSelectListener(SelectListener selectListener) {
        this.selectListener = selectListener;
    }

    public XiuOptionBottomDialog(final Context context) {
        super(context);
        this.context = context;
        // The context must be an Activity: its decor view anchors the popup and its window is
        // dimmed, so any other Context fails this cast.
        final Activity activity = (Activity) context;
        final LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.xiu_pupview, null);
        KnifeKit.bind(this, view);
        BusProvider.getBus().unregister(this);

        this.setContentView(view);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A background drawable lets outside touches and the back key dismiss a PopupWindow, and
        // setOutsideTouchable depends on it on older Android releases.
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setAnimationStyle(R.style.Animation);
        this.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Dims the whole activity window to 65% alpha while the popup is open.
        backgroundAlpha(0.65f, activity);

        this.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Waits 290 ms before undimming, presumably so the dim clears around when the exit
                // animation ends rather than at its start.
                new Handler().postDelayed(new Runnable() {
                    public void run() {

                        backgroundAlpha(1f, activity);

                    }
                }, 290);

            }
        });
    }

    /**
     * Changes the alpha of the entire activity window, not the popup: 0.65f dims it and 1f
     * restores it.
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }


    /**
     * Each duration row saves first, then dismisses, then notifies the listener, so the listener
     * can already read the saved value.
     */
    @OnClick({R.id.cancel, R.id.ten_layout, R.id.twenty_layout, R.id.retract, R.id.review})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                // The cancel row selects 5 rather than closing without a choice.
                saveRestTime(5, context);
                dismiss();
                if (selectListener != null) {
                    selectListener.onSelect(5);
                }
                break;
            case R.id.ten_layout:
                saveRestTime(10, context);
                dismiss();
                if (selectListener != null) {
                    selectListener.onSelect(10);
                }
                break;
            case R.id.twenty_layout:
                // The row bound as twenty_layout stores and reports 15.
                saveRestTime(15, context);
                dismiss();
                if (selectListener != null) {
                    selectListener.onSelect(15);
                }
                break;
            // These two rows only close the popup; nothing is saved and the listener is not
            // called.
            case R.id.retract:
                dismiss();
                break;
            case R.id.review:
                dismiss();
                break;
        }
    }

    /**
     * 保存休息时长
     *
     */
    private void saveRestTime(int time, Context context) {
        // Overwrites the single "xiu_time" entry, so only the most recent choice is kept.
        SharedPref.getInstance(context).putInt("xiu_time", time);
        Map<String, String> map = new HashMap<>();
        // The duration is sent as text, for example 10 becomes "10", under the "rest" event.
        map.put("rest", time + "");
        UMPostUtils.INSTANCE.onEventMap(context, "rest", map);
    }

    public interface SelectListener {
        void onSelect(int time);
    }

}
