package compose;

/** The composer under another of the app's names (h3.s_2 is one; see runtime.Composer). */
public abstract class GroupComposer extends runtime.GroupComposer {
    protected GroupComposer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
