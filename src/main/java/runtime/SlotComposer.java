package runtime;

/** The composer under another of the app's names (h3.s_2 is one; see Composer). */
public abstract class SlotComposer extends Composer {
    protected SlotComposer(androidx.compose.runtime.Composer composer) {
        super(composer);
    }
}
