package com.nightonke.boommenu.BoomButtons;

import android.content.Context;
import android.graphics.Color;

/**
 * Small working replacement for BoomMenu's BoomButtonBuilder: the text and colour of one entry,
 * read each time the menu opens.
 */
public abstract class BoomButtonBuilder<T extends BoomButtonBuilder<T>> {

    String normalText = "";
    int normalColor = Color.WHITE;

    @SuppressWarnings("unchecked")
    public T normalText(String normalText) {
        this.normalText = normalText;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T normalColor(int normalColor) {
        this.normalColor = normalColor;
        return (T) this;
    }

    /**
     * Makes the entry's view; BoomMenuButton calls it on each opening.
     */
    public abstract BoomButton build(Context context);
}
