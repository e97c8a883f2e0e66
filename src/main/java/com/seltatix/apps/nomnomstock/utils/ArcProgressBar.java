/*
 * Draws a 270-degree ring as a grey track with a red arc over it, and a line of text in the open
 * gap at the bottom. animateProgress runs a ValueAnimator from the value now drawn to the clamped
 * target. Each frame stores the new value and invalidates, so onDraw reads progress and suffixText
 * fresh on every pass. Height is capped at 220dp unless the parent fixes it.
 */
package com.seltatix.apps.nomnomstock.utils;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.seltatix.apps.nomnomstock.R;

/**
 * A 270-degree arc filled to a percentage, with the goal (suffix text) under its centre; the
 * fill animates from its current value to a new one.
 */
public class ArcProgressBar extends View {
    /**
     * Android measures angles clockwise from three o'clock, so 135 starts the arc at lower left
     * and a 270 sweep ends it at lower right, leaving the bottom quarter open for the text.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();
    private float progress;
    private String suffixText = "";
    private ValueAnimator animator;

    public ArcProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(12 * density);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);
        trackPaint.setColor(ContextCompat.getColor(context, R.color.colorGrey1));
        // Copies style, width and round cap from the track, so it must come before the colour is
        // changed.
        progressPaint.set(trackPaint);
        progressPaint.setColor(ContextCompat.getColor(context, R.color.app_red));
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(16 * density);
        textPaint.setColor(ContextCompat.getColor(context, R.color.colorGrey7));
    }

    public void setSuffixText(String suffixText) {
        this.suffixText = suffixText == null ? "" : suffixText;
        invalidate();
    }

    /** Animates the fill to progress percent (0-100) over durationMs. */
    public void animateProgress(int progress, int durationMs) {
        // Cancelling first stops the old animator's listener from writing progress after the new
        // one starts.
        if (animator != null) {
            animator.cancel();
        }
        // Starting from the drawn value keeps a restart mid-animation from jumping; the target is
        // clamped, so 130 becomes 100 and -5 becomes 0.
        animator = ValueAnimator.ofFloat(this.progress, Math.max(0, Math.min(100, progress)));
        animator.setDuration(durationMs);
        animator.addUpdateListener(a -> {
            this.progress = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int size = Math.min(width, (int) (220 * getResources().getDisplayMetrics().density));
        setMeasuredDimension(width, resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float stroke = trackPaint.getStrokeWidth();
        // The square is shrunk by one stroke width so half a stroke fits on each side; a 300 by
        // 220 px view with a 12 px stroke gets a 208 px square at left 46, top 6.
        float size = Math.min(getWidth(), getHeight()) - stroke;
        float left = (getWidth() - size) / 2f;
        float top = (getHeight() - size) / 2f;
        bounds.set(left, top, left + size, top + size);
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE, false, trackPaint);
        // At 50 percent the sweep is 135 degrees.
        canvas.drawArc(bounds, START_ANGLE, SWEEP_ANGLE * progress / 100f, false, progressPaint);
        canvas.drawText(suffixText, bounds.centerX(), bounds.bottom - stroke, textPaint);
    }
}
