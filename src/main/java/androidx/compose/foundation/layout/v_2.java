/*
 * Builds the column measure policy from untyped arrangement, alignment and composer arguments. It
 * casts the first two after ComposeBridge.unwrap and wraps the library's result in x_2.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;

import h3.ComposeBridge;

/** ColumnKt: a = columnMeasurePolicy. */
public final class v_2 {
    private v_2() {
    }

    public static x_2 a(Object verticalArrangement, Object horizontalAlignment, Object composer, int changed) {
        return new x_2(ColumnKt.columnMeasurePolicy((Arrangement.Vertical) ComposeBridge.unwrap(verticalArrangement),
                (Alignment.Horizontal) ComposeBridge.unwrap(horizontalAlignment), ComposeBridge.real(composer), changed));
    }
}
