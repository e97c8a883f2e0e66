/*
 * Plays an AnimationDrawable's frames by having an ObjectAnimator set the drawable's
 * "currentIndex" property from the first frame to the last, or from the last to the first when
 * backwards is set. A FrameInterpolator receives the frame count, the per-frame durations in
 * playback order and their sum. That sum becomes the animator's duration, so the interpolator can
 * give each frame its own share of the run. start, stop and reverse all act on this one animator.
 */
package app.animation3;

import android.animation.ObjectAnimator;
import android.graphics.drawable.AnimationDrawable;

import app.ui.deals.AnimationController;

public final class FrameAnimationController extends AnimationController
{
    public final ObjectAnimator animator;
    public final boolean reversible;
    
    public FrameAnimationController(final AnimationDrawable drawable, final boolean backwards, final boolean reversible) {
        final int frameCount = drawable.getNumberOfFrames();
        int startIndex;
        // With 4 frames, backwards gives an index range of 3 down to 0, otherwise 0 up to 3.
        if (backwards) {
            startIndex = frameCount - 1;
        }
        else {
            startIndex = 0;
        }
        int endIndex;
        if (backwards) {
            endIndex = 0;
        }
        else {
            endIndex = frameCount - 1;
        }
        final FrameInterpolator frameInterpolator = new FrameInterpolator();
        final int count = drawable.getNumberOfFrames();
        frameInterpolator.frameCount = count;
        if (frameInterpolator.durations == null || frameInterpolator.durations.length < count) {
            frameInterpolator.durations = new int[count];
        }
        final int[] durations = frameInterpolator.durations;
        int totalDuration = 0;
        for (int i = 0; i < count; ++i) {
            // frame durations are recorded in playback order
            int frame;
            if (backwards) {
                frame = count - i - 1;
            }
            else {
                frame = i;
            }
            // Example: frame durations 100, 200, 300 played backwards are stored as 300, 200, 100,
            // and totalDuration becomes 600.
            totalDuration += (durations[i] = drawable.getDuration(frame));
        }
        frameInterpolator.totalDuration = totalDuration;
        final ObjectAnimator objectAnimator = ObjectAnimator.ofInt(drawable, "currentIndex", new int[] { startIndex, endIndex });
        // With auto-cancel on, starting this animator cancels any other running ObjectAnimator on
        // the same target and property.
        objectAnimator.setAutoCancel(true);
        objectAnimator.setDuration(frameInterpolator.totalDuration);
        objectAnimator.setInterpolator(frameInterpolator);
        this.reversible = reversible;
        this.animator = objectAnimator;
    }
    
    @Override
    public final boolean isReversed() {
        return this.reversible;
    }
    
    @Override
    public final void reverse() {
        this.animator.reverse();
    }
    
    @Override
    public final void start() {
        this.animator.start();
    }
    
    @Override
    public final void stop() {
        this.animator.cancel();
    }
}
