/*
 * A full-screen popup that asks the user to accept the agreements. The constructor inflates the
 * layout, shows it at the bottom of the activity's window and dims that window; dismissing it
 * restores full opacity after a short delay. Two links open the agreement and privacy screens,
 * while agree and decline both close the popup and then report to the listener given to
 * setOkClick. The context must be an Activity, because the constructor and show() cast it to reach
 * its window.
 */
package com.pelverix.body;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

public class AgreementDialog extends PopupWindow {

    /**
     * All five are found in the inflated view inside the one-argument constructor.
     */
    TextView popuXy,popuYs,popuFinish,popuText,popuCancel;
    Context context;
    OnBtnClickListener okClick;

    /**
     * Shows the given text, the list of SDKs and permissions, in the popup.
     */
    public AgreementDialog(Context context, String text) {
        // popuText is only assigned inside the one-argument constructor, so its text can only be
        // set after this call returns.
        this(context);
        popuText.setText(text);
    }

    public AgreementDialog(Context context) {
        super(context);

        this.context = context;

        // A context that is not an Activity makes this cast throw ClassCastException before
        // anything is shown.
        Activity activity = (Activity) context;
        LayoutInflater mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = mLayoutInflater.inflate(R.layout.xzpupview, null);
        setContentView(view);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new BitmapDrawable());
        setAnimationStyle(R.style.Animation);
        // Constructing the dialog shows it at once; show() only shows it again after a dismissal.
        showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        // Lowers the activity window's alpha to 0.65 while the popup is up; the dismiss listener
        // below sets it back to 1.
        backgroundAlpha(0.65f, activity);
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // The plain Handler posts to the looper of the thread running onDismiss, so full
                // opacity returns 290 ms after the popup closes rather than at once.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        backgroundAlpha(1f, activity);
                    }
                }, 290);

            }
        });

        popuXy = view.findViewById(R.id.popu_xy);
        popuYs = view.findViewById(R.id.popu_ys);
        popuFinish = view.findViewById(R.id.popu_finish);
        popuText = view.findViewById(R.id.popu_text);
        popuCancel = view.findViewById(R.id.popu_cancel);


        popuXy.setOnClickListener(new View.OnClickListener() { // 用户协议
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, AgreementActivity.class));
            }
        });

        popuYs.setOnClickListener(new View.OnClickListener() { // 隐私协议
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, PrivacyPolicyActivity.class));
            }
        });

        // Agree and decline each close the popup, then tell the listener, which may be null.
        popuFinish.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okClick != null) {
                    okClick.onOkClick();
                }
            }
        });

        popuCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (okClick != null) {
                    okClick.onUnOKClick();
                }
            }
        });

    }

    /**
     * The popup is already showing when this is called, which works because the button handlers
     * read okClick only when tapped.
     */
    public void setOkClick(OnBtnClickListener okClick) {
        this.okClick = okClick;
    }

    public void show() {
        showAtLocation(((Activity) context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    /**
     * onOkClick follows the agree button and onUnOKClick the decline button, each after the popup
     * has been dismissed.
     */
    public interface OnBtnClickListener {
        void onOkClick();

        void onUnOKClick();
    }

    /**
     *
     * @param bgAlpha 透明度
     * @param activity 用于获取Window
     */
    public void backgroundAlpha(float bgAlpha, Activity activity) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

}
