package app.runtime;

/** The composer under another of the app's names (h3.s_2 is one; see runtime.Composer). */
public abstract class Composer extends ComposeScope {
    protected Composer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
