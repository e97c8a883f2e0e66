package h3;

/** The composer under another of the app's names (s_2 is one; see runtime.Composer). */
public abstract class Composer extends app.runtime.Composer {
    protected Composer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
