/*
 * Draws a quantity picker from one PDPQuantityPickerState, and lambdaId chooses what to draw. Ids
 * 0 and 1 paint the icon of minusState or plusState in that button's own color. Any other id
 * builds the whole picker: a bordered layout holding a minus button, the quantity as bold text and
 * a plus button. The button contents are new instances of this same class with ids 0 and 1, so all
 * three cases read one shared state object.
 */
package app.productdetail.state;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.ui.graphics.d0_2;
import androidx.compose.ui.graphics.r0_2;

import app.ui.deals.IconKt;
import app.ui2.ModifierExt;

import d5.u0_2;

import app.compose2.m5_2;
import app.compose2.r_2;
import app.compose2.sa_2;

import h3.j_2;
import h3.m1_2;
import h3.s_2;
import h3.z2_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import t4.h_2;
import t4.i_2;

import theme.DqColorScheme;
import theme.DqThemeKt;
import theme.DqTypography2;
import theme.Space2Point5;
import theme.SpacingPresets;

import w3.c_2;
import w3.o_2;
import w3.q_2;

public final class RestaurantCardContent implements Function2 {
    public final int lambdaId;
    public final PDPQuantityPickerState RestaurantCardLogoType;

    public RestaurantCardContent(PDPQuantityPickerState pDPQuantityPickerState, int i) {
        this.lambdaId = i;
        this.RestaurantCardLogoType = pDPQuantityPickerState;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.lambdaId;
        PDPQuantityPickerState pDPQuantityPickerState = this.RestaurantCardLogoType;
        switch (i) {
            case 0:
                PlusMinusButtonState button = pDPQuantityPickerState.minusState;
                s_2 composer = (s_2) obj;
                int mask = ((Integer) obj2).intValue();
                // A mask whose low two bits are 2 gives O false as its second argument. When O
                // returns false, R() runs instead of the icon being drawn.
                if (composer.O(mask & 1, (mask & 3) != 2)) {
                    m5_2.b(IconKt.painterResource(button.icon, 0, composer), button.contentDescription, null, button.color, composer, f4.a_2.$stable, 4);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                PlusMinusButtonState button2 = pDPQuantityPickerState.plusState;
                s_2 composer2 = (s_2) obj;
                int mask2 = ((Integer) obj2).intValue();
                if (composer2.O(mask2 & 1, (mask2 & 3) != 2)) {
                    m5_2.b(IconKt.painterResource(button2.icon, 0, composer2), button2.contentDescription, null, button2.color, composer2, f4.a_2.$stable, 4);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 composer3 = (s_2) obj;
                int mask3 = ((Integer) obj2).intValue();
                if (composer3.O(mask3 & 1, (mask3 & 3) != 2)) {
                    z2_2 local = DqThemeKt.colorSchemeLocal;
                    long background = ((DqColorScheme) composer3.j(local)).containNeutralPrimaryBase;
                    r0_2 backgroundShape = d0_2.b;
                    // Colors the base modifier o_2.b with containNeutralPrimaryBase in shape
                    // d0_2.b before the border steps are applied on top.
                    q_2 bordered = androidx.compose.foundation.q_2.g(o_2.b, background, backgroundShape);
                    q2.f_2 borderShape = SpacingPresets.inset28;
                    long color = ((DqColorScheme) composer3.j(local)).textIconBrandPrimary;
                    // Passes the colored modifier through g_2.b with the inset28 shape, then
                    // through q_2.h with width 1, textIconBrandPrimary and the same shape.
                    q_2 then = androidx.compose.foundation.q_2.h(androidx.compose.ui.draw.g_2.b(bordered, borderShape), 1, color, borderShape);
                    androidx.compose.foundation.layout.b_2 pDPQuantityPickerState2 = androidx.compose.foundation.layout.g_2.a;
                    // Spaces the children with a Space2Point5 gap and aligns them with c_2.k. 54
                    // is the flag int handed to b2_2.a.
                    d2_2 pDPSizePickerState = b2_2.a(ModifierExt.spacedBy(Space2Point5.Instance), c_2.k, composer3, 54);
                    long i3 = composer3.T;
                    // Folds the 64-bit composer value T into an int by XORing its high and low
                    // halves; for T = 0x100000002 this gives 1 ^ 2 = 3.
                    int modifier = (int) (i3 ^ (i3 >>> 32));
                    m1_2 modifier2 = composer3.l();
                    q_2 modifier3 = w3.a_2.c(composer3, then);
                    i_2.R0.getClass();
                    Function0 function0 = h_2.b;
                    composer3.b0();
                    // S decides whether k is called with the h_2.b factory or l0 is called
                    // instead. Exactly one of them runs before the j_2 calls below.
                    if (composer3.S) {
                        composer3.k(function0);
                    } else {
                        composer3.l0();
                    }
                    j_2.l(composer3, pDPSizePickerState, h_2.f);
                    j_2.l(composer3, modifier2, h_2.e);
                    j_2.g(composer3, modifier, h_2.g);
                    j_2.j(composer3, h_2.h);
                    j_2.l(composer3, modifier3, h_2.d);
                    PlusMinusButtonState state = pDPQuantityPickerState.minusState;
                    // The button content is a lambda keyed -41199811 that wraps a new instance
                    // with id 0, so the minus icon comes from case 0.
                    r_2.l(state.onClick, null, state.isEnabled, null, null, p3.k_2.c(-41199811, new RestaurantCardContent(pDPQuantityPickerState, 0), composer3), composer3, 1572864, 58);
                    // The quantity is shown as its decimal string, so 3 becomes "3", styled
                    // body1Bold in textIconNeutralPrimary.
                    String text = String.valueOf(pDPQuantityPickerState.quantity);
                    long color2 = ((DqColorScheme) composer3.j(local)).textIconNeutralPrimary;
                    u0_2 textStyle2 = ((DqTypography2) composer3.j(DqThemeKt.typographyLocal)).body1Bold;
                    sa_2.b(text, null, color2, 0L, null, null, null, 0L, new p5.k_2(3), 0L, 0, false, 0, 0, textStyle2, composer3, 0, 0, 130042);
                    PlusMinusButtonState size = pDPQuantityPickerState.plusState;
                    r_2.l(size.onClick, null, size.isEnabled, null, null, p3.k_2.c(-815949210, new RestaurantCardContent(pDPQuantityPickerState, 1), composer3), composer3, 1572864, 58);
                    // Pairs with the b0 call above, so keep both or neither.
                    composer3.p(true);
                } else {
                    composer3.R();
                }
                return Unit.INSTANCE;
        }
    }
}
