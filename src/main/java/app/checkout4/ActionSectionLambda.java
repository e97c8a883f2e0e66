/*
 * Draws one gift card row in Compose: the card balance, then a weighted spacer, then a radio
 * button icon. Kind 1 instead hands the stored GiftCardState back to MenuComponents.SubMenuRow.
 * The row branch first builds its modifier, measure policy and composite key, then emits the node
 * and its children in a fixed order.
 */
package app.checkout4;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.k1_2;

import app.ui.deals.CardUi;
import app.ui.deals.IconKt;
import app.ui.deals.MenuComponents;

import h3.m1_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.ui2.ModifierExt;

import theme.Space1;
import theme.Space2Point5;
import theme.Space3;

import app.compose3.ComposeComponents;

public final class ActionSectionLambda implements Function2 {
    public final GiftCardState state; public final int kind;

    /**
     * The int argument is ignored; it only tells this constructor apart and sets kind 1.
     */
    public ActionSectionLambda(GiftCardState state, int ignored) { this.kind = 1; this.state = state; }
    public ActionSectionLambda(GiftCardState giftCardState) { this.kind = 0; this.state = giftCardState; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind 1 re-invokes the whole composable; otherwise the row content is drawn.
        switch (this.kind) {
            case 1: {
                h3.s_2 composer = (h3.s_2) p1;
                // The changed flags come from h3.j_2.o(1); p2 is not read in this branch.
                int changed = h3.j_2.o(1);
                MenuComponents.SubMenuRow(state, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                h3.s_2 composer = (h3.s_2) p1;
                int intValue = (Integer) p2;
                // Bits 0 and 1 of p2 feed composer.O. When it returns false, no row is emitted and
                // composer.R() runs instead.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The modifier stacks symmetric Space2Point5 padding, then side padding from
                    // Space3 and Space1, and is then combined through a5.s_2.a with the remembered
                    // function.
                    w3.q_2 paddedModifier = ModifierExt.paddingSides(
                            ModifierExt.paddingSymmetric(w3.o_2.b, null, Space2Point5.INSTANCE, 1),
                            null, null, Space3.INSTANCE, Space1.INSTANCE, 3);
                    Object rememberedValue = composer.L();
                    // An AuthResult(3) is built only when the value read back is the h3.o_2.a
                    // sentinel, and is then stored through composer.i0. On any other pass, the
                    // value read is used as is.
                    if (rememberedValue == h3.o_2.a) {
                        rememberedValue = new AuthResult(3);
                        composer.i0(rememberedValue);
                    }
                    w3.q_2 it = a5.s_2.a(paddedModifier, (Function1) rememberedValue);
                    w3.i_2 vertical = w3.c_2.k;
                    d2_2 measurePolicy = b2_2.a(androidx.compose.foundation.layout.g_2.a, vertical, composer, 48);
                    long keyHash = composer.T;
                    // Folds the 64-bit key into an int by XOR of its two halves. For example,
                    // 0x0000000500000003 gives 5 ^ 3 = 6.
                    int compositeKeyHash = (int) (keyHash ^ (keyHash >>> 32));
                    m1_2 compositionLocals = composer.l();
                    w3.q_2 runtimeMaterialized = w3.a_2.c(composer, it);
                    final Function0 constructor = t4.h_2.b;
                    // Emit the row layout node and apply its measure policy, locals and modifier.
                    composer.b0();
                    // composer.S chooses between creating the node from the t4.h_2.b factory and
                    // calling composer.l0().
                    if (composer.S) {
                        composer.k(constructor);
                    } else {
                        composer.l0();
                    }
                    h3.j_2.l(composer, measurePolicy, t4.h_2.f);
                    h3.j_2.l(composer, compositionLocals, t4.h_2.e);
                    h3.j_2.g(composer, compositeKeyHash, t4.h_2.g);
                    h3.j_2.j(composer, t4.h_2.h);
                    h3.j_2.l(composer, runtimeMaterialized, t4.h_2.d);
                    GiftCardState giftCardState = state;
                    // The last four digits and applied amount go in with flag 6, and the balance
                    // is emitted as the first child.
                    CardUi.GiftCardBalance(giftCardState.lastFour, giftCardState.appliedAmount, composer, 6);
                    float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The weight is a constant 1.0, which passes both the positive check and the
                    // Float.MAX_VALUE clamp unchanged.
                    ComposeComponents.PaddedSpacer(null, null, new k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, 0, 3);
                    androidx.compose.foundation.q_2.c(IconKt.iconPainter(giftCardState.radioButtonIcon, 0, composer), null, null, null, null, 0.0f, null, composer, 48 | f4.a_2.$stable, 124);
                    // Closes the node begun at composer.b0(); the balance, spacer and icon emitted
                    // between the two calls are the row's children.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
