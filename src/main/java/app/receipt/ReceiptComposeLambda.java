/*
 * Compose lambda for manual receipt entry that picks its body by `id`. Id 0 draws the title bar
 * with a back action built from the screen state. Any other id re-invokes
 * `manualReceiptEntryScreen` with the same state. The one-argument constructor sets id 0; the
 * two-argument one sets id 1 and ignores its int.
 */
package app.receipt;

import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;
import app.ui.deals.IconKt;
import composeruntime.ComposeUtils;
import composeruntime.Composer;
import painter.PainterResource;

import kotlin.Unit;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.functions.Function2;

public final class ReceiptComposeLambda implements Function2 {
    public final int id;
    public final ManualReceiptEntryScreenState state;

    public ReceiptComposeLambda(ManualReceiptEntryScreenState state) {
        id = 0;
        this.state = state;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (id) {
            case 0:
                {
                    Composer composer = (Composer) composerObject;
                    int changed = (Integer) changedObject;
                    // The low bits of `changed` decide whether the body may be skipped; when the
                    // composer declines to run it, `skipToGroupEnd` keeps composition in step.
                    if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                        ManualReceiptEntryScreenState state = this.state;
                        // The back action takes its icon, content description and click handler
                        // from the state, so the title bar follows `state.title`.
                        AppBarComponents.titleBar(state.title, null,
                                new AppBarAction(IconKt.painterResource(com.selnonex.dairyqueen.production.R.drawable.ic_back, 0, composer),
                                        state.backButtonContentDescription, state.onBackClick, true),
                                0L, 0.0F, null, null, composer, PainterResource.$stable << 6, 122);
                    } else {
                        composer.skipToGroupEnd();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    Composer composer = (Composer) composerObject;
                    // The flag value 1 goes through `updateChangedFlags` and becomes the changed
                    // argument of the re-invoked screen call.
                    int flags = ComposeUtils.updateChangedFlags(1);
                    ComparisonsKt.manualReceiptEntryScreen(this.state, composer, flags);
                    return Unit.INSTANCE;
                }
        }
    }

    public ReceiptComposeLambda(ManualReceiptEntryScreenState state, int i) {
        id = 1;
        this.state = state;
    }
}
