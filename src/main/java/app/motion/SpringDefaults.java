/*
 * Shared defaults: a ComputedValue built from a DispatchLambda constructed with 21, and a
 * FlingStrategy of kind 1 that uses the non-clamping formula.
 */
package app.motion;

import app.compose2.DispatchLambda;
import app.runtime.ComputedValue;

public abstract class SpringDefaults {
    public static final ComputedValue SPRING_SPEC;
    public static final FlingStrategy DEFAULT_DECAY;

    static {
        DispatchLambda block = new DispatchLambda(21);
        SPRING_SPEC = new ComputedValue(block);
        DEFAULT_DECAY = new FlingStrategy(1);
    }
}
