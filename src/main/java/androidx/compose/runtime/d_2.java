package androidx.compose.runtime;

import h3.ComposeBridge;
import h3.q2_2;

/** SnapshotStateKt: i = mutableStateOf(value, policy), j = mutableStateOf(value), k = rememberUpdatedState. */
public final class d_2 {
    private d_2() {
    }

    @SuppressWarnings("unchecked")
    public static q2_2 i(Object value, Object policy) {
        return new q2_2(SnapshotStateKt.mutableStateOf(value, (SnapshotMutationPolicy<Object>) policy));
    }

    public static q2_2 j(Object value) {
        return new q2_2(SnapshotStateKt.mutableStateOf(value, SnapshotStateKt.structuralEqualityPolicy()));
    }

    /** rememberUpdatedState: the runtime remembers a mutable state and updates it to the new value. */
    public static q2_2 k(Object value, Object composer) {
        return new q2_2((MutableState<?>) SnapshotStateKt.rememberUpdatedState(value, ComposeBridge.real(composer), 0));
    }
}
