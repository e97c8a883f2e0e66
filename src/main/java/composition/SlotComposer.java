package composition;

/** The composer under another of the app's names (h3.s_2 is one; see runtime.Composer). */
public abstract class SlotComposer extends composition.Composer {
    protected SlotComposer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
