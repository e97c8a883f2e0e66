/*
 * Stateless ScrollTrigger subtype that is shared through its INSTANCE constant.
 */
package app.motion;

public final class NoOpAdjustment extends ScrollTrigger {
    public static final NoOpAdjustment INSTANCE = new NoOpAdjustment();
}
