package com.nightonke.boommenu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.nightonke.boommenu.BoomButtons.BoomButton;
import com.nightonke.boommenu.BoomButtons.BoomButtonBuilder;

import java.util.ArrayList;
import java.util.List;

/**
 * Small working replacement for BoomMenu's BoomMenuButton: a tap shows one row per builder (its
 * text on its colour) in a PopupWindow below the button; tapping row i dismisses the popup and
 * calls onClicked(i, row). Rows are built anew on each opening, so builder changes show next time.
 * The button draws nothing itself: the layout gives it a background or a child.
 */
public class BoomMenuButton extends FrameLayout {

    private final List<BoomButtonBuilder<?>> builders = new ArrayList<>();
    private OnBoomListener onBoomListener;

    public BoomMenuButton(Context context) {
        this(context, null);
    }

    public BoomMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BoomMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnClickListener(v -> boom());
    }

    /**
     * Ham is the only kind, so there is nothing to switch.
     */
    public void setButtonEnum(ButtonEnum buttonEnum) {
    }

    public PiecePlaceEnum getPiecePlaceEnum() {
        return PiecePlaceEnum.HAM_3;
    }

    public void addBuilder(BoomButtonBuilder<?> builder) {
        builders.add(builder);
    }

    public BoomButtonBuilder<?> getBuilder(int index) {
        return builders.get(index);
    }

    public void setOnBoomListener(OnBoomListener onBoomListener) {
        this.onBoomListener = onBoomListener;
    }

    private void boom() {
        LinearLayout rows = new LinearLayout(getContext());
        rows.setOrientation(LinearLayout.VERTICAL);
        int width = (int) (200 * getResources().getDisplayMetrics().density);
        PopupWindow popup = new PopupWindow(rows, width, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        for (int i = 0; i < builders.size(); i++) {
            final int index = i;
            final BoomButton row = builders.get(i).build(getContext());
            row.setOnClickListener(v -> {
                popup.dismiss();
                if (onBoomListener != null) {
                    onBoomListener.onClicked(index, row);
                }
            });
            rows.addView(row, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        popup.showAsDropDown(this);
    }
}
