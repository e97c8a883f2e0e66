/*
 * Builds the parts of a dine-in button from a DineInButtonState, and switchIndex chooses one of
 * four content functions. Branch 0 and the default branch draw the state's icon through
 * IconKt.iconPainter and m5_2.b. Branch 1 draws a text button; when the state has an icon, it
 * passes a nested instance of this class on branch 0 as the icon content. Branch 2 draws an
 * ActionTextButton with no icon. Every branch skips drawing and calls R when O returns false.
 */
package app.dinein;

import app.ui.deals.ActionButtonList;
import app.ui.deals.IconKt;
import app.ui.deals.TextButtonKt;
import app.ui2.ModifierExt;
import app.compose2.m5_2;
import f4.a_2;
import h3.s_2;
import app.network.f_2;
import app.network.k_2;
import theme.Space3;
import w3.o_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class DineInTopBarLambda implements Function2 {
    public final DineInButtonState state;
    public final int switchIndex;

    public DineInTopBarLambda(DineInButtonState dineInButtonState, int i) {
        this.switchIndex = i;
        this.state = dineInButtonState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.switchIndex) {
            case 0:
                s_2 composer = (s_2) obj;
                int iIntValue = ((Integer) obj2).intValue();
                // O receives the low bit of the flags and whether their two low bits differ from
                // 2, so flags 3 pass (1, true) and flags 2 pass (0, false).
                if (composer.O(iIntValue & 1, (iIntValue & 3) != 2)) {
                    m5_2.b(IconKt.iconPainter(this.state.icon, 0, composer), null, null, 0L, composer, a_2.$stable | 48, 12);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                s_2 composer2 = (s_2) obj;
                int iIntValue2 = ((Integer) obj2).intValue();
                if (composer2.O(iIntValue2 & 1, (iIntValue2 & 3) != 2)) {
                    f_2 iconContent;
                    // A null icon makes showTextButton receive null icon content. Each side of the
                    // if calls X with its own key and then p(false).
                    if (this.state.icon == null) {
                        composer2.X(-1831219647);
                        composer2.p(false);
                        iconContent = null;
                    } else {
                        composer2.X(-1831219646);
                        // The nested lambda reuses this.state, so the icon and the button text
                        // come from the same DineInButtonState.
                        iconContent = k_2.c(2064009065, new DineInTopBarLambda(this.state, 0), composer2);
                        composer2.p(false);
                    }
                    TextButtonKt.showTextButton(this.state.buttonText, this.state.onClick, ModifierExt.withSpacing(o_2.b, Space3.spacing, null, 2), false, iconContent, null, composer2, 384, 40);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            case 2:
                s_2 composer3 = (s_2) obj;
                int iIntValue3 = ((Integer) obj2).intValue();
                if (composer3.O(iIntValue3 & 1, (iIntValue3 & 3) != 2)) {
                    ActionButtonList.ActionTextButton(this.state.buttonText, this.state.onClick, ModifierExt.withSpacing(o_2.b, Space3.spacing, null, 2), composer3, 384, 0);
                } else {
                    composer3.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 composer4 = (s_2) obj;
                int iIntValue4 = ((Integer) obj2).intValue();
                if (composer4.O(iIntValue4 & 1, (iIntValue4 & 3) != 2)) {
                    m5_2.b(IconKt.iconPainter(this.state.icon, 0, composer4), null, null, 0L, composer4, a_2.$stable | 48, 12);
                } else {
                    composer4.R();
                }
                return Unit.INSTANCE;
        }
    }
}
