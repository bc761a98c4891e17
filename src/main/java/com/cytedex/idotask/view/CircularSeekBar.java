package com.cytedex.idotask.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * Ring seek bar for the pomodoro screen. Progress 0..max runs clockwise from 12 o'clock; the
 * thumb sits at the end of the progress arc. The centre shows a text and, after ShowLabel(), two
 * labels under it (label 1 under its left half, label 2 under its right half).
 */
public class CircularSeekBar extends View {

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int maxProgress = 100;
    private float progress;
    private String centerText = "";
    private String labelText1 = "";
    private String labelText2 = "";
    private boolean showLabel;
    private boolean touchAble;
    private boolean showSeekBar = true;
    /** Blink state of startTwinkle(): the progress arc is not drawn while true. */
    private boolean arcHidden;
    /** Touch tolerance in dp, counted beyond the thumb's radius on either side of the ring. */
    private int moveRadio;
    private float thumbRadius;

    private OnSeekChangeListener seekBarChangeListener;
    /** Kept for the caller; this view runs no animation, so it is never called. */
    private AnimFinshedListener animFinshedListener;

    public CircularSeekBar(Context context) {
        this(context, null);
    }

    public CircularSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircularSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float stroke = dp(8);
        thumbRadius = dp(12);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(stroke);
        trackPaint.setColor(Color.parseColor("#E5E5E5"));
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(stroke);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
        arcPaint.setColor(Color.parseColor("#6378FA"));
        thumbPaint.setColor(Color.parseColor("#6378FA"));
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 48, getResources().getDisplayMetrics()));
        labelPaint.setColor(Color.parseColor("#999999"));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        labelPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14, getResources().getDisplayMetrics()));
    }

    private float dp(float value) {
        return value * getResources().getDisplayMetrics().density;
    }

    /** Ring radius: fits the view with room for the thumb. */
    private float radius() {
        return Math.min(getWidth(), getHeight()) / 2f - thumbRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        float r = radius();
        oval.set(cx - r, cy - r, cx + r, cy + r);
        canvas.drawCircle(cx, cy, r, trackPaint);
        float sweep = 360f * progress / maxProgress;
        if (!arcHidden) {
            canvas.drawArc(oval, -90, sweep, false, arcPaint);
        }
        if (showSeekBar) {
            double a = Math.toRadians(sweep - 90);
            canvas.drawCircle(cx + (float) (r * Math.cos(a)), cy + (float) (r * Math.sin(a)), thumbRadius, thumbPaint);
        }
        // Baseline placed so the text is centred vertically.
        float baseline = cy - (textPaint.descent() + textPaint.ascent()) / 2;
        canvas.drawText(centerText, cx, baseline, textPaint);
        if (showLabel) {
            float quarter = textPaint.measureText(centerText) / 4;
            float y = baseline + textPaint.descent() - labelPaint.ascent();
            canvas.drawText(labelText1, cx - quarter, y, labelPaint);
            canvas.drawText(labelText2, cx + quarter, y, labelPaint);
        }
    }

    /**
     * DOWN or MOVE within the tolerance of the ring sets the progress from the touch angle
     * (12 o'clock is 0, clockwise up to max) and reports it to the listener. The ring is cut into
     * max + 1 equal slices, one per whole progress value, so the last slice before 12 o'clock
     * reaches max.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!touchAble || !showSeekBar) {
            return false;
        }
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL;
        }
        float dx = event.getX() - getWidth() / 2f;
        float dy = event.getY() - getHeight() / 2f;
        double distance = Math.hypot(dx, dy);
        if (Math.abs(distance - radius()) > thumbRadius + dp(moveRadio)) {
            // A DOWN off the ring is not ours; a MOVE off it is ignored but the gesture goes on.
            return action == MotionEvent.ACTION_MOVE;
        }
        // atan2(dx, -dy): 0 at 12 o'clock, growing clockwise.
        double degrees = Math.toDegrees(Math.atan2(dx, -dy));
        if (degrees < 0) {
            degrees += 360;
        }
        progress = (float) Math.min(maxProgress, degrees / 360 * (maxProgress + 1));
        invalidate();
        if (seekBarChangeListener != null) {
            seekBarChangeListener.onProgressChange(this, progress);
        }
        return true;
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
        invalidate();
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    public void setCenterText(String centerText) {
        this.centerText = centerText;
        invalidate();
    }

    public void ShowLabel() {
        showLabel = true;
        invalidate();
    }

    public void setLabelText1(String labelText1) {
        this.labelText1 = labelText1;
        invalidate();
    }

    public void setLabelText2(String labelText2) {
        this.labelText2 = labelText2;
        invalidate();
    }

    public void setTouchAble(boolean touchAble) {
        this.touchAble = touchAble;
    }

    /** Touch tolerance in dp beyond the thumb's radius, on either side of the ring. */
    public void setMoveRadio(int moveRadio) {
        this.moveRadio = moveRadio;
    }

    /** Hides the thumb; touches do nothing until ShowSeekBar(). */
    public void hideSeekBar() {
        showSeekBar = false;
        invalidate();
    }

    public void ShowSeekBar() {
        showSeekBar = true;
        invalidate();
    }

    public void setSeekBarChangeListener(OnSeekChangeListener listener) {
        this.seekBarChangeListener = listener;
    }

    public void setAnimFinshedListener(AnimFinshedListener listener) {
        this.animFinshedListener = listener;
    }

    /** Blinks the progress arc once: hidden for 200 ms, then drawn again. */
    public void startTwinkle() {
        arcHidden = true;
        invalidate();
        postDelayed(new Runnable() {
            @Override
            public void run() {
                arcHidden = false;
                invalidate();
            }
        }, 200);
    }

    public interface OnSeekChangeListener {
        void onProgressChange(CircularSeekBar view, float newProgress);
    }

    public interface AnimFinshedListener {
        void onAnimFinshed();
    }
}
