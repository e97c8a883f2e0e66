/*
 * Shared velocity and distance thresholds of 6 and 1, plus a test that treats NaN or any magnitude
 * below 0.5 as zero.
 */
package app.motion;

public abstract class FlingThresholds {
    public static final float DISTANCE_THRESHOLD;
    public static final float VELOCITY_THRESHOLD;

    static {
        VELOCITY_THRESHOLD = 6;
        DISTANCE_THRESHOLD = 1;
    }

    public static final boolean isNearZero(float f) {
        return Float.isNaN(f) || Math.abs(f) < 0.5f;
    }
}
