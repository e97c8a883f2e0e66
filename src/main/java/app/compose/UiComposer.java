package app.compose;

/** The composer under another of the app's names (h3.s_2 is one; see runtime.Composer). */
public abstract class UiComposer extends app.runtime.UiComposer {
    protected UiComposer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
