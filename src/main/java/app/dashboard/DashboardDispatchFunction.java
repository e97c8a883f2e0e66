/*
 * Composable callback that renders one text element for a stored string and Modifier2. Mode 0
 * picks the promo subtitle, 1 the promo caption, 2 the secondary promo subtitle, 3 the deals
 * section header, 4 the deal text, 5 the disclaimer, and any other value the restaurant card
 * availability error. The caller passes a Composer and an Integer, and the Integer is only
 * type-checked.
 */
package app.dashboard;

import app.compose3.ComposeComponents;
import app.modifier.Modifier2;
import app.runtime.ComposeUtils;
import app.runtime.Composer;
import app.ui.deals.DealUiKt;
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCardComposablesKt;
import deals.DealsComposablesKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DashboardDispatchFunction implements Function2 {
    public final Modifier2 arg;
    public final int mode;
    public final String key;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int o;
        switch (this.mode) {
            case 0:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                PromoComposables.PromoSubtitle(this.key, this.arg, (Composer) obj, o);
                return Unit.INSTANCE;
            case 1:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                PromoComposables.PromoCaption(this.key, this.arg, (Composer) obj, o);
                return Unit.INSTANCE;
            case 2:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                PromoComposables.PromoSubtitleSecondary(this.key, this.arg, (Composer) obj, o);
                return Unit.INSTANCE;
            case 3:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                DealsComposablesKt.SectionHeader(this.key, this.arg, (Composer) obj, o);
                return Unit.INSTANCE;
            case 4:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(1);
                DealUiKt.showText(this.key, this.arg, (Composer) obj, o);
                return Unit.INSTANCE;
            case 5:
                ((Integer) obj2).getClass();
                // Mode 5 and the default branch pass 49 to updateChangedFlags instead of 1, so
                // their composables receive different changed flags from modes 0 to 4.
                o = ComposeUtils.updateChangedFlags(49);
                ComposeComponents.Disclaimer(this.key, this.arg, (Composer) obj, o);
                return Unit.INSTANCE;
            default:
                ((Integer) obj2).getClass();
                o = ComposeUtils.updateChangedFlags(49);
                RestaurantCardComposablesKt.renderAvailabilityError(this.key, this.arg, (Composer) obj, o);
                return Unit.INSTANCE;
        }
    }

    /**
     * The last int chooses the composable; for example, new DashboardDispatchFunction(0, s, m, 3)
     * renders SectionHeader.
     */
    public DashboardDispatchFunction(int i, String str, Modifier2 modifier2, int i2) {
        this.mode = i2;
        this.key = str;
        this.arg = modifier2;
    }
}
