package app.composer;

import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.SnapshotMutationPolicy;

/** The structural equality policy of mutable state (the runtime's StructuralEqualityPolicy). */
public final class ComposerEmpty {
    public static final SnapshotMutationPolicy<Object> defaultPolicy = SnapshotStateKt.structuralEqualityPolicy();

    private ComposerEmpty() {
    }
}
