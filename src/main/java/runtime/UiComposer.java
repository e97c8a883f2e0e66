package runtime;

/** The composer under another of the app's names (h3.s_2 is one; see Composer). */
public abstract class UiComposer extends SlotComposer {
    protected UiComposer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
