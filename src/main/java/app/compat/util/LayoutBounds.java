/*
 * Converts a layout node's local bounds into window space. It maps the top-left and bottom-right
 * corners separately, then rebuilds a rectangle from the two mapped points.
 */
package app.compat.util;

import geometry.FloatRect;
import layout.Coordinates;
import layout.CoordinatesHelper;

public abstract class LayoutBounds {
    public static final FloatRect computeBounds(Coordinates coordinates) {
        FloatRect layoutBounds = CoordinatesHelper.bounds(coordinates, true);
        long topLeft = coordinates.toWindowOffset(layoutBounds.topLeft());
        float right = layoutBounds.right;
        float bottom = layoutBounds.bottom;
        // Packs right into the high 32 bits and bottom into the low 32 bits as raw float bits.
        // This is the same x/y packing the mapped offsets are unpacked with on the next line.
        long bottomRight = coordinates.toWindowOffset((((long) Float.floatToRawIntBits(right)) << 32) | (Float.floatToRawIntBits(bottom) & 4294967295L));
        return new FloatRect(Float.intBitsToFloat((int) (topLeft >> 32)), Float.intBitsToFloat((int) (topLeft & 4294967295L)), Float.intBitsToFloat((int) (bottomRight >> 32)), Float.intBitsToFloat((int) (bottomRight & 4294967295L)));
    }
}
