package h3;

/** The composer under another of the app's names (h3.s_2 is one; see runtime.Composer). */
public abstract class ComposeContext extends app.compose.UiComposer {
    protected ComposeContext(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
