/*
 * Chooses between two computeFling formulas by kind: kind 0 clamps against a limit, and every
 * other kind subtracts part of the limit. Both kinds return the shared default animation spec.
 */
package app.motion;

import app.compose.AnimationSpec;

public final class FlingStrategy implements FlingBehavior {
    public final int kind;

    public FlingStrategy(int i) {
        this.kind = i;
    }

    @Override // app.motion.FlingBehavior
    public final float computeFling(float f, float f2, float f3) {
        switch (this.kind) {
            case 0:
                FlingBehavior.DEFAULT.getClass();
                float f4 = f2 + f;
                // The result is 0 while the end point f2+f stays on the near side of the limit f3
                // for the direction of travel. For example, f=10, f2=80 and f3=100 give 90, which
                // is within the limit, so 0 is returned.
                if ((f >= 0.0f && f4 <= f3) || (f < 0.0f && f4 > f3)) {
                    f = 0.0f;
                } else {
                    float abs = Math.abs(f);
                    // Past the limit, the overshoot is returned when f is at least as large in
                    // magnitude, otherwise f is returned unchanged. For example, f=10, f2=95 and
                    // f3=100 give an overshoot of 5, so 5 is returned.
                    float f5 = f4 - f3;
                    if (!(abs < Math.abs(f5))) {
                        f = f5;
                    }
                }
                break;
            default:
                // f2 + f - f equals f2 apart from float rounding, and the 0.0f term leaves f6 at
                // 0.3*f3.
                float abs2 = Math.abs(f2 + f - f);
                float f6 = 0.3f * f3 - 0.0f * abs2;
                // When |f2| is above 70% of f3 and no larger than f3, f3-|f2| is subtracted;
                // otherwise 30% of f3 is subtracted. For example, f=50 and f3=100 return 30 for
                // f2=80 and 20 for f2=40.
                return f - ((abs2 <= f3 && f3 - f6 < abs2) ? f3 - abs2 : f6);
        }
        return f;
    }

    @Override // app.motion.FlingBehavior
    public final AnimationSpec getAnimationSpec() {
        switch (this.kind) {
            case 0:
                FlingBehavior.DEFAULT.getClass();
                return FlingDefaults.DEFAULT_SPEC;
            default:
                FlingBehavior.DEFAULT.getClass();
                return FlingDefaults.DEFAULT_SPEC;
        }
    }
}
