/*
 * Consumer that takes every delta whole and returns its input unchanged.
 */
package app.motion;

public final class IdentityDecay implements Consumer2 {
    @Override // app.motion.Consumer2
    public final float consume(float f) {
        return f;
    }
}
