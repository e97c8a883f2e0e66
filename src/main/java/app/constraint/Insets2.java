/*
 * Immutable edge insets; the constructor takes left, top, right, bottom, which is not the order
 * the fields are declared in.
 */
package app.constraint;

public final class Insets2 {
    public final float bottom;
    public final float left;
    public final float right;
    public final float top;

    public Insets2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
