/*
 * Builds a shared h3.b0_2 around a dw.q_2 factory, plus two shared Dp instances for the default
 * case. create applies the bits of i to fill in defaults. It returns one of the shared instances
 * when width and color are both at their defaults, and allocates a new Dp otherwise.
 */
package app.compose2;

public abstract class StrokeDefaults {
    public static final h3.b0_2 LOCAL;
    public static final Dp BOUNDED;
    public static final Dp UNBOUNDED;

    static {
        dw.q_2 defaultFactory = new dw.q_2(18);
        h3.b0_2 factory = new h3.b0_2(defaultFactory);
        LOCAL = factory;
        long j = androidx.compose.ui.graphics.w_2.j;
        // Both shared instances use NaN for the width and the unspecified color w_2.j, and differ
        // only in the boolean.
        BOUNDED = new Dp(true, Float.NaN, j);
        UNBOUNDED = new Dp(false, Float.NaN, j);
    }

    // Bits of i mark which arguments fall back to their defaults; default values reuse the shared instances.
    public static Dp create(float f, final int i, long j, boolean z) {
        if ((i & 1) != 0) {
            z = true;
        }
        if ((i & 2) != 0) {
            f = Float.NaN;
        }
        if ((i & 4) != 0) {
            j = androidx.compose.ui.graphics.w_2.j;
        }
        // The shared instance is returned only when r5.f_2.b matches f against NaN and w_2.c
        // matches j against w_2.j. For example, create(0f, 6, 0L, false) returns UNBOUNDED, while
        // any other width or color allocates a new Dp.
        return (r5.f_2.b(f, Float.NaN) && androidx.compose.ui.graphics.w_2.c(j, androidx.compose.ui.graphics.w_2.j))
                ? (z ? BOUNDED : UNBOUNDED)
                : new Dp(z, f, j);
    }
}
