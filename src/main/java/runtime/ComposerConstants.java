package runtime;

/** Composer.Companion under another name: the runtime's empty slot marker (see runtime.ComposerCompanion). */
public final class ComposerConstants {
    public static final Object EMPTY = ComposerCompanion.EMPTY;
    public static final Object empty = ComposerCompanion.EMPTY;

    private ComposerConstants() {
    }
}
