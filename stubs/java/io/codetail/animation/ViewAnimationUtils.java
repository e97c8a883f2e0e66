// Stand-in for the unserved codetail CircularReveal ViewAnimationUtils: only what this app calls.
package io.codetail.animation;

import android.animation.Animator;
import android.view.View;

/** Circular reveal, handed on to the framework's own reveal animator. */
public final class ViewAnimationUtils {
    private ViewAnimationUtils() {
    }

    public static Animator createCircularReveal(View view, int centerX, int centerY, float startRadius, float endRadius) {
        return android.view.ViewAnimationUtils.createCircularReveal(view, centerX, centerY, startRadius, endRadius);
    }
}
