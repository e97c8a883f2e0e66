package app.runtime;

/** The composer under another of the app's names (h3.s_2 is one; see runtime.Composer). */
public abstract class ComposerHandle extends h3.ComposeContext {
    protected ComposerHandle(androidx.compose.runtime.Composer composer) {
        super(composer);
    }

    /** endRestartGroup() with the scope under this package's name. */
    @Override
    public ScopeUpdate endRestartGroup() {
        return (ScopeUpdate) super.endRestartGroup();
    }

    /** The same under the name some callers use. */
    public ScopeUpdate endGroup() {
        return endRestartGroup();
    }
}
