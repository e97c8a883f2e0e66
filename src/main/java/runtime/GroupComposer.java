package runtime;

/** The composer under another of the app's names (h3.s_2 is one; see Composer). */
public abstract class GroupComposer extends ComposeContext {
    protected GroupComposer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
