package app.composer;

/** Composer.Companion under another name: the runtime's empty slot marker (see runtime.ComposerCompanion). */
public final class ComposerCompanion {
    public static final Object empty = runtime.ComposerCompanion.EMPTY;

    private ComposerCompanion() {
    }
}
