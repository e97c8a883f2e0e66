package h3;

import androidx.compose.runtime.SnapshotMutationPolicy;
import androidx.compose.runtime.SnapshotStateKt;

/** The type of the composer's empty marker (o_2.a); c is the never-equal mutation policy. */
public final class f_2 {
    public static final SnapshotMutationPolicy<Object> c = SnapshotStateKt.neverEqualPolicy();

    f_2() {
    }

    @Override
    public String toString() {
        return "Empty";
    }
}
