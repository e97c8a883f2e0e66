/*
 * Composable lambda for the legal screen, with kind picking one of two bodies. Kind 0 draws a
 * title bar with the legal heading and a back action wired to the state's onClickBack. Kind 1
 * hands the same state to LegalScreens.LegalContent. The one-argument constructor gives kind 0 and
 * the two-argument constructor gives kind 1.
 */
package app.legal;

import app.compose.painter.PainterResource;

import app.compose.runtime.ComposeUtils;
import app.compose.runtime.Composer;

import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;

import app.ui.deals.IconKt;
import app.ui.deals.StringLoader;

import app.ui2.LegalScreens;

import com.selnonex.dairyqueen.production.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LegalToolbarContent implements Function2 {
    public final int kind;
    public final LegalScreenState model;

    public LegalToolbarContent(LegalScreenState legalScreenState) {
        this.kind = 0;
        this.model = legalScreenState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object obj) {
        switch (this.kind) {
            case 0:
                Composer ComposableContentHost = (Composer) composer;
                int intValue = ((Integer) obj).intValue();
                // Bit 0 of the changed flags is passed to shouldExecute, together with whether the
                // low two bits differ from 2. For example, flags of 2 give 2 & 3 == 2, so false
                // goes in, and when the composer declines, skipToGroupEnd moves past the group.
                if (ComposableContentHost.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    // The back action carries the back icon, its localized description and the
                    // state's onClickBack, so tapping it runs that callback. Both strings are
                    // resolved through the current composer.
                    AppBarComponents.titleBar(StringLoader.stringResource(R.string.my_dq_legal, ComposableContentHost), null, new AppBarAction(IconKt.painterResource(R.drawable.ic_back, 0, ComposableContentHost), StringLoader.stringResource(R.string.toolbar_back, ComposableContentHost), this.model.onClickBack, true), 0L, 0.0f, null, null, ComposableContentHost, PainterResource.$stable << 6, 122);
                    break;
                } else {
                    ComposableContentHost.skipToGroupEnd();
                    break;
                }
            default:
                Composer ComposableContentHost2 = (Composer) composer;
                ((Integer) obj).intValue();
                // Kind 1 does no skip check of its own and always forwards updateChangedFlags(1)
                // as the changed flags.
                LegalScreens.LegalContent(this.model, ComposableContentHost2, ComposeUtils.updateChangedFlags(1));
                break;
        }
        return Unit.INSTANCE;
    }

    public LegalToolbarContent(LegalScreenState legalScreenState, int i) {
        this.kind = 1;
        this.model = legalScreenState;
    }
}
