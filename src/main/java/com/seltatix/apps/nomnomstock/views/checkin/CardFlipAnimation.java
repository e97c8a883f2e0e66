/*
 * Flips between two views by turning the animated view about its vertical centre line. Each frame
 * a Camera builds the rotation matrix, and at the halfway point the two views swap visibility, so
 * the turn ends flat on the other view. initialize must run before the first frame, since it
 * creates the Camera and sets the pivot.
 */
package com.seltatix.apps.nomnomstock.views.checkin;

import android.graphics.Camera;
import android.graphics.Matrix;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.Transformation;

/**
 * Turns a card over around its vertical axis: the front shows for the first half of the turn,
 * the back for the second. reverse() turns it from back to front.
 */
public class CardFlipAnimation extends Animation {
    private static final long DURATION_MS = 500;

    private final View fromView;
    private final View toView;
    private Camera camera;
    private boolean forward = true;
    private float centerX;
    private float centerY;

    public CardFlipAnimation(View fromView, View toView) {
        this.fromView = fromView;
        this.toView = toView;
        setDuration(DURATION_MS);
        setFillAfter(false);
        setInterpolator(new AccelerateDecelerateInterpolator());
    }

    public void reverse() {
        forward = false;
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
        centerX = width / 2f;
        centerY = height / 2f;
        camera = new Camera();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        // Going forward, t=0.25 gives 45, negated to -45, and t=0.75 gives 135-180=-45, negated to
        // 45. So the card turns from 0 to -90, swaps while edge-on, then comes back from 90 to 0.
        float degrees = 180f * interpolatedTime;
        if (interpolatedTime >= 0.5f) {
            degrees -= 180f;
            View shown = forward ? toView : fromView;
            View hidden = forward ? fromView : toView;
            hidden.setVisibility(View.GONE);
            shown.setVisibility(View.VISIBLE);
        }
        if (forward) {
            degrees = -degrees;
        }
        Matrix matrix = t.getMatrix();
        camera.save();
        camera.rotateY(degrees);
        camera.getMatrix(matrix);
        camera.restore();
        matrix.preTranslate(-centerX, -centerY);
        matrix.postTranslate(centerX, centerY);
    }
}
