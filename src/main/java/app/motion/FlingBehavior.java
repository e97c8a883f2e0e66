/*
 * Contract for deriving an adjusted fling value from three floats and for supplying the animation
 * spec to use.
 */
package app.motion;

import app.compose.AnimationSpec;

public interface FlingBehavior {
    public static final FlingDefaults DEFAULT = FlingDefaults.INSTANCE;

    float computeFling(float f, float f2, float f3);

    AnimationSpec getAnimationSpec();
}
