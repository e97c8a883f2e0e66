package runtime;

import androidx.compose.runtime.Composer;

/** Composer.Companion: the empty slot marker that rememberedValue() returns. */
public final class ComposerCompanion {
    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object Empty = EMPTY;
    public static final Object empty = EMPTY;

    private ComposerCompanion() {
    }
}
