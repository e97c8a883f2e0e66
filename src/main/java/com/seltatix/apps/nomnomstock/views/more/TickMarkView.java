/*
 * Custom view that animates a check mark drawn as two stroked legs. Attributes set the leg
 * lengths, stroke width, colour and total duration. start() animates the first leg, and once that
 * leg reaches full length its setter starts the second. Each animator step calls a property setter
 * that stores a length and invalidates, and draw rebuilds the path from the current lengths.
 * Nothing is drawn until start() has run.
 */
package com.seltatix.apps.nomnomstock.views.more;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.BounceInterpolator;

import com.seltatix.apps.nomnomstock.R;

public class TickMarkView extends View {
    /**
     * Shares of duration for the two legs; they add up to 1, so the tick finishes after
     * getTotalDuration.
     */
    private static final Double FIRST_LEG_RATIO = 0.4;
    private static final Double SECOND_LEG_RATIO = 0.6;
    private static final Float LEG_START_LENGTH = 0f;

    /**
     * Current drawn lengths in pixels while animating; before start they hold the unscaled
     * attribute values.
     */
    protected float firstLegLength = 50, secondLegLength = 100;
    protected int strokeWidth = 20;
    protected int duration = 1500;
    protected int strokeColor = Color.BLACK;
    /**
     * Final leg lengths in dp, multiplied by density when the animators are built.
     */
    protected float firstLegTarget = 50, secondLegTarget = 100;


    protected ObjectAnimator firstLegAnimator;
    protected ObjectAnimator secondLegAnimator;
    protected Paint paint;
    protected DisplayMetrics displayMetrics = new DisplayMetrics();

    private boolean started = false;
    private boolean secondLegStarted = false;


    public TickMarkView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        if (context == null || attrs == null) return;

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.check_mark_view);

        // Indices 0 to 4 follow the order of the check_mark_view styleable, and each falls back to
        // the current field value.
        Float firstLegLen = typedArray.getFloat(0, firstLegLength);
        Float secondLegLen = typedArray.getFloat(1, secondLegLength);
        Integer animDuration = typedArray.getInt(4, duration);
        Integer strokeThickness = typedArray.getInt(3, strokeWidth);
        Integer strColor = typedArray.getColor(2, strokeColor);

        if (firstLegLen != null) {
            firstLegTarget = firstLegLength = firstLegLen;
        }
        if (secondLegLen != null) {
            secondLegTarget = secondLegLength = secondLegLen;
        }
        if (strokeThickness != null) {
            strokeWidth = strokeThickness;
        }
        if (strColor != null) {
            strokeColor = strColor;
        }
        if (animDuration != null) {
            duration = animDuration;
        }

        typedArray.recycle();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        display.getMetrics(displayMetrics);

        // The width is treated as dp; for example, 20 at density 2 becomes 40 px.
        strokeWidth = (int) (strokeWidth * displayMetrics.density);

        // paint exists only when attrs were supplied, and startAnimation does nothing without it.
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
        paint.setColor(strokeColor);
    }

    /**
     * Resets both legs to zero and prepares the second leg. With duration 1500, the first leg
     * grows over 600 ms and the second over 900 ms.
     */
    private void startAnimation() {
        if (paint == null) return;
        firstLegLength = LEG_START_LENGTH;
        secondLegLength = LEG_START_LENGTH;
        started = true;
        secondLegStarted = false;

        // ObjectAnimator calls setFirst_leg_length by reflection from this property name, so
        // renaming the setter would stop the animation.
        firstLegAnimator = ObjectAnimator.ofFloat(this, "first_leg_length", LEG_START_LENGTH, firstLegTarget * displayMetrics.density);
        firstLegAnimator.setDuration((long) (duration * FIRST_LEG_RATIO));
        firstLegAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        firstLegAnimator.start();

        // started once the first leg reaches its full length
        secondLegAnimator = ObjectAnimator.ofFloat(this, "second_leg_length", LEG_START_LENGTH, secondLegTarget * displayMetrics.density);
        secondLegAnimator.setDuration((long) (duration * SECOND_LEG_RATIO));
        secondLegAnimator.setInterpolator(new BounceInterpolator());
    }


    public void start() {
        startAnimation();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (started) {
            Path tickPath = new Path();

            // The start point is fixed at 50 dp across and 120 dp down, whatever the view's size.
            float startY = 120 * displayMetrics.density;
            float startX = 50 * displayMetrics.density;

            tickPath.moveTo(startX, startY);
            // Both coordinates grow by the same amount, so the first leg runs down and right at 45
            // degrees.
            tickPath.lineTo(startX + firstLegLength, startY + firstLegLength);

            if (secondLegStarted) {
                // The second leg starts a little above the first leg's end, raised by strokeWidth
                // / 3 * 2.1 with integer division first. For 40 px that is 13 * 2.1 = 27.3 px, and
                // the leg then runs up and right at 45 degrees.
                tickPath.moveTo(startX + firstLegLength, startY + firstLegLength - (strokeWidth / 3 * 2.1f));
                tickPath.lineTo(startX + firstLegLength + secondLegLength, startY + firstLegLength - secondLegLength - (strokeWidth / 3 * 2.1f));
            }
            canvas.drawPath(tickPath, paint);
        }
    }


    public float getFirst_leg_length() {
        return firstLegLength;
    }

    public void setFirst_leg_length(float firstLegLen) {
        firstLegLength = firstLegLen;
        // The animator's last frame sets exactly the end value built in startAnimation, which
        // equals this product, so the second leg starts when the first finishes.
        if (firstLegLen == firstLegTarget * displayMetrics.density) {
            secondLegAnimator.start();
            secondLegStarted = true;
        }
        invalidate();
    }

    public float getSecond_leg_length() {
        return secondLegLength;
    }

    public void setSecond_leg_length(float secondLegLength) {
        this.secondLegLength = secondLegLength;
        invalidate();
    }

    /**
     * Returns the whole animation time in ms; SurveyQuestionActivity waits this long before
     * closing.
     */
    public int getTotalDuration() {
        return duration;
    }
}
