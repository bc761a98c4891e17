package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.widget.TextView;

/**
 * Small working replacement for BoomMenu's BoomButton: one entry (row) of the opened menu.
 */
public abstract class BoomButton extends TextView {

    protected BoomButton(Context context) {
        super(context);
    }
}
