package com.cytedex.idotask.utils;

import android.graphics.Color;

import com.nightonke.boommenu.BoomButtons.HamButton;

/**
 * Entries of the task screen's sort menu, in the order of its index: add time, priority, P value.
 */
public class BuilderManager {
    private static final String[] SORT_TEXTS = new String[]{"按时间", "按优先级", "按P值"};
    private static int sortIndex = 0;

    /**
     * Each call gives the next entry, starting again after the last, so a menu that asks once per
     * piece gets all three in order.
     */
    public static HamButton.Builder getHamButtonBuilderWithDifferentPieceColor() {
        String text = SORT_TEXTS[sortIndex];
        sortIndex = (sortIndex + 1) % SORT_TEXTS.length;
        return new HamButton.Builder().normalText(text).normalColor(Color.WHITE);
    }
}
