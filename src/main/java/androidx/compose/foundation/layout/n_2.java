/*
 * Static entry points into the library's BoxKt. a composes a Box with the given modifier and
 * composer. d returns the library's cached box measure policy for an alignment, wrapped by
 * u0_2.of.
 */
package androidx.compose.foundation.layout;

import androidx.compose.ui.Alignment;

import h3.ComposeBridge;

import r4.u0_2;

import w3.q_2;

/** BoxKt: a = Box(modifier), d = maybeCachedBoxMeasurePolicy. */
public final class n_2 {
    private n_2() {
    }

    public static void a(Object modifier, Object composer, int changed) {
        BoxKt.Box(q_2.real(modifier), ComposeBridge.real(composer), changed);
    }

    public static u0_2 d(Object alignment, boolean propagateMinConstraints) {
        return u0_2.of(BoxKt.maybeCachedBoxMeasurePolicy((Alignment) ComposeBridge.unwrap(alignment), propagateMinConstraints));
    }
}
