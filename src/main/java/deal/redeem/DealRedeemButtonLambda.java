package deal.redeem;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.compose3.AppBarAction;
import app.compose3.AppBarComponents;

import app.ui.deals.IconKt;
import app.ui.deals.StringLoader;

import graphics.PainterResource;

import runtime.ComposeUtils;
import runtime.Composer;

/**
 * One Function2 with two behaviors, chosen by classId. The two-argument constructor gives 0, which
 * draws a title bar with a close action. The three-argument constructor gives 1, which renders the
 * whole redeem screen content. In both cases the first argument is the Composer, and the result is
 * always Unit.
 */
public final class DealRedeemButtonLambda implements Function2 {
    /**
     * Fixed by the constructor used: 0 or 1; no other value is ever set.
     */
    public final int classId;
    public final RedeemDealViewState viewState;
    public final Function0 onClose;
    
    public DealRedeemButtonLambda(RedeemDealViewState redeemDealViewState, Function0 function0) {
        this.classId = 0;
        this.viewState = redeemDealViewState;
        this.onClose = function0;
    }
    
    /**
     * The int argument only selects this overload; its value is ignored.
     */
    public DealRedeemButtonLambda(RedeemDealViewState redeemDealViewState, Function0 function0, int i) {
        this.classId = 1;
        this.viewState = redeemDealViewState;
        this.onClose = function0;
    }
    
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Object unit;
        switch (this.classId) {
            case 0:
                Composer composer = (Composer) obj;
                int changed = ((Number) obj2).intValue();
                // Passes bit 0 of the change flags, and whether bits 0–1 differ from 2. For
                // example, changed = 2 gives (0, false). When shouldExecute returns false, the
                // group is skipped instead of drawn.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    String str = this.viewState.title;
                    String str2 = StringLoader.loadString(com.selnonex.dairyqueen.production.R.string.widget_close, composer);
                    Function0 function0 = this.onClose;
                    int stable = PainterResource.$stable;
                    // The close icon, its loaded label and onClose form one action.
                    // PainterResource's stability flag is shifted left by 6 into the flags
                    // argument.
                    AppBarComponents.titleBar(str, null, new AppBarAction(IconKt.loadIcon(com.selnonex.dairyqueen.production.R.drawable.ic_close, 0, composer), str2, function0, true), 0L, 0.0f, null, null, composer, stable << 6, 122);
                } else {
                    composer.skipCurrentGroup();
                }
                unit = Unit.INSTANCE;
                break;
            default:
                Composer composer2 = (Composer) obj;
                // The incoming flags in obj2 are ignored. Flags are rebuilt from 1 before the
                // screen content is called.
                int updatedFlags = ComposeUtils.updateChangedFlags(1);
                RedeemCodeScreen.RedeemScreenContent(this.viewState, this.onClose, composer2, updatedFlags);
                unit = Unit.INSTANCE;
                break;
        }
        return unit;
    }
}
