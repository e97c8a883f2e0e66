/*
 * Stateless ScrollTrigger subtype that is shared through its INSTANCE constant.
 */
package app.motion;

public final class NoDecay extends ScrollTrigger {
    public static final NoDecay INSTANCE = new NoDecay();
}
