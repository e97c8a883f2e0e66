/*
 * Shared singleton defaults: one animation spec created by AnimationDefaults.createSpec and a
 * FlingStrategy of kind 0.
 */
package app.motion;

import app.compose.AnimationDefaults;
import app.compose.AnimationSpec;

public final class FlingDefaults {
    public static final FlingDefaults INSTANCE = new FlingDefaults();
    public static final AnimationSpec DEFAULT_SPEC = AnimationDefaults.createSpec(0.0f, 0.0f, null, 7);
    public static final FlingStrategy DEFAULT_BEHAVIOR = new FlingStrategy(0);
}
