/*
 * Builds a composition local read with structural equality, so providing a value equal by equals
 * does not invalidate its readers.
 */
package h3;

import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.SnapshotStateKt;

import kotlin.jvm.functions.Function0;

/** A dynamic provided composition local. */
public final class b0_2 extends z2_2 {
    public b0_2(Function0<?> defaultFactory) {
        super(CompositionLocalKt.compositionLocalOf(SnapshotStateKt.structuralEqualityPolicy(), defaultFactory));
    }
}
