/*
 * Wraps an Animatable so it can be driven through the AnimationController start and stop calls,
 * choosing by kind whether to call it directly or through a cast to AnimatedVectorDrawableCompat.
 */
package app.animation3;

import android.graphics.drawable.Animatable;

import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat;

import app.ui.deals.AnimationController;

public final class AnimatedDrawableController extends AnimationController
{
    public final Animatable drawable;
    // 0: a platform Animatable; any other value: an AnimatedVectorDrawableCompat
    public final int kind;
    
    public AnimatedDrawableController(final Animatable drawable, final int kind) {
        super();
        this.kind = kind;
        this.drawable = drawable;
    }
    
    @Override
    public final void start() {
        switch (kind) {
            // Precondition: a non-zero kind needs a drawable that is an
            // AnimatedVectorDrawableCompat, or this cast throws ClassCastException on the first
            // start or stop.
            default: {
                ((AnimatedVectorDrawableCompat)this.drawable).start();
                break;
            }
            case 0: {
                this.drawable.start();
                break;
            }
        }
    }
    
    @Override
    public final void stop() {
        switch (kind) {
            default: {
                ((AnimatedVectorDrawableCompat)this.drawable).stop();
                break;
            }
            case 0: {
                this.drawable.stop();
                break;
            }
        }
    }
}
