/*
 * A RectUtils subtype holding one float size, fixed at construction.
 */
package app.layout.spec;

import app.ui.deals.RectUtils;

public final class SizeSpec extends RectUtils {
    public final float size;
    public SizeSpec(float size) { this.size = size; }
}
