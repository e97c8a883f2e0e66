package app.runtime;

/** Composer.Companion under another name: the runtime's empty slot marker (see runtime.ComposerCompanion). */
public final class Composers {
    public static final Object EMPTY = runtime.ComposerCompanion.EMPTY;

    private Composers() {
    }
}
