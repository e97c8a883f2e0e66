/*
 * Builds a row measure policy from untyped arguments and returns it wrapped in d2_2.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;

import h3.ComposeBridge;

/** RowKt: a = rowMeasurePolicy. */
public final class b2_2 {
    private b2_2() {
    }

    public static d2_2 a(Object horizontalArrangement, Object verticalAlignment, Object composer, int changed) {
        // The casts expect a horizontal arrangement and a vertical alignment after unwrapping;
        // anything else throws ClassCastException.
        return new d2_2(RowKt.rowMeasurePolicy((Arrangement.Horizontal) ComposeBridge.unwrap(horizontalArrangement),
                (Alignment.Vertical) ComposeBridge.unwrap(verticalAlignment), ComposeBridge.real(composer), changed));
    }
}
