/*
 * Composable callback that draws an info icon for a DispatchSubtotalModel, labelled with the
 * model's infoButtonContentDescription and tinted with textIconBrandPrimary from the DqColorScheme
 * held in DqThemeKt.ShapesLocal. Both kind branches run the same steps, so the output does not
 * depend on kind.
 */
package cart;

import com.selnonex.dairyqueen.production.R;

import app.disclaimer.DispatchSubtotalModel;

import app.compose2.m5_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.deals.IconKt;

import theme.DqColorScheme;
import theme.DqThemeKt;

public final class InfoIconContent implements Function2 {
    public final int kind;
    public final DispatchSubtotalModel owner;

    public InfoIconContent(DispatchSubtotalModel dispatchSubtotalModel, int i) {
        this.kind = i;
        this.owner = dispatchSubtotalModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        h3.s_2 composer = (h3.s_2) obj;
        int i = this.kind;
        switch (i) {
            case 0:
                int intValue = ((Number) obj2).intValue();
                // Drawing happens only when composer.O accepts bit 0 of the int argument and
                // whether its low two bits differ from 2; otherwise composer.R is called and
                // nothing is drawn.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    DispatchSubtotalModel dispatchSubtotalModel = this.owner;
                    f4.a_2 icon = IconKt.icon(R.drawable.ic_info_rebrand, 0, composer);
                    // The scheme is fetched through composer.j with DqThemeKt.ShapesLocal and cast
                    // to DqColorScheme, and only its textIconBrandPrimary long is used as the
                    // tint.
                    long j = ((DqColorScheme) composer.j(DqThemeKt.ShapesLocal)).textIconBrandPrimary;
                    m5_2.b(icon, dispatchSubtotalModel.infoButtonContentDescription, null, j, composer, f4.a_2.$stable, 4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            default:
                int intValue2 = ((Number) obj2).intValue();
                if (composer.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    DispatchSubtotalModel dispatchSubtotalModel2 = this.owner;
                    f4.a_2 icon2 = IconKt.icon(R.drawable.ic_info_rebrand, 0, composer);
                    long j2 = ((DqColorScheme) composer.j(DqThemeKt.ShapesLocal)).textIconBrandPrimary;
                    m5_2.b(icon2, dispatchSubtotalModel2.infoButtonContentDescription, null, j2, composer, f4.a_2.$stable, 4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
        }
    }
}
