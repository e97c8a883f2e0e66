package compose;

/** Composer.Companion under another name: the runtime's empty slot marker (see runtime.ComposerCompanion). */
public final class ComposerConstants {
    public static final Object EMPTY = runtime.ComposerCompanion.EMPTY;

    private ComposerConstants() {
    }
}
