/*
 * Returns j unchanged when f is NaN or 1 or more; otherwise passes j and w_2.d(j) times f to
 * w_2.b.
 */
package app.ui2;

public abstract class ColorUtils {
    public static final long scaleAlpha(long j, float f) {
        if (Float.isNaN(f) || f >= 1.0f) {
            return j;
        }
        return androidx.compose.ui.graphics.w_2.b(j, androidx.compose.ui.graphics.w_2.d(j) * f);
    }
}
