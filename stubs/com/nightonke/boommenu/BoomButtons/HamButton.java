package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;

/**
 * Small working replacement for BoomMenu's HamButton: a full-width text row, dark text on the
 * builder's colour.
 */
public class HamButton extends BoomButton {

    HamButton(Context context, Builder builder) {
        super(context);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER_VERTICAL);
        setTextSize(16);
        setTextColor(Color.parseColor("#222222"));
        setBackgroundColor(builder.normalColor);
        setText(builder.normalText);
    }

    public static class Builder extends BoomButtonBuilder<Builder> {

        @Override
        public BoomButton build(Context context) {
            return new HamButton(context, this);
        }
    }
}
