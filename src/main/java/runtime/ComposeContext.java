package runtime;

/** The composer under another of the app's names (h3.s_2 is one; see Composer). */
public abstract class ComposeContext extends ComposerSession {
    protected ComposeContext(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
