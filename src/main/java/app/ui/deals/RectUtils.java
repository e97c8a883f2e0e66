/*
 * Returns true only when rect.a <= x <= rect.c and rect.b <= y <= rect.d, so points on the edges
 * count as inside.
 */
package app.ui.deals;

public abstract class RectUtils {
    public static final boolean containsPoint(b4.c_2 rect, float x, float y) {
        float x0 = rect.a;
        if (x <= rect.c && x0 <= x) {
            float y0 = rect.b;
            if (y <= rect.d && y0 <= y) {
                return true;
            }
            return false;
        }
        return false;
    }
}
