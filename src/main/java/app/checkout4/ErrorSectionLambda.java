/*
 * Draws one credit card row in Compose: card details, a weighted spacer, an optional edit button,
 * then a radio button icon. Kind 1 instead hands the stored CreditCardState back to
 * MenuComponents.MenuItemRow. The row branch first builds its modifier, measure policy and
 * composite key, then emits the node and its children in a fixed order. The optional button group
 * is closed before the icon is drawn.
 */
package app.checkout4;

import androidx.compose.foundation.layout.b2_2;
import androidx.compose.foundation.layout.d2_2;
import androidx.compose.foundation.layout.k1_2;

import app.ui.deals.ActionButton;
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
import theme.Space2;
import theme.Space3;

import app.compose3.ComposeComponents;

public final class ErrorSectionLambda implements Function2 {
    public final CreditCardState state; public final int kind;

    /**
     * The int argument is ignored; it only distinguishes this constructor and sets kind 1.
     */
    public ErrorSectionLambda(CreditCardState state, int ignored) { this.kind = 1; this.state = state; }
    public ErrorSectionLambda(CreditCardState creditCardState) { this.kind = 0; this.state = creditCardState; }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // kind 1 re-invokes the whole composable; otherwise the row content is drawn.
        switch (this.kind) {
            case 1: {
                h3.s_2 composer = (h3.s_2) p1;
                // The changed flags come from h3.j_2.o(1); p2 is not read here.
                int changed = h3.j_2.o(1);
                MenuComponents.MenuItemRow(state, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                h3.s_2 composer = (h3.s_2) p1;
                int intValue = (Integer) p2;
                // Bits 0 and 1 of p2 feed composer.O. On false, nothing is emitted and
                // composer.R() runs instead.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    // The modifier stacks symmetric Space2 padding, then side padding from Space3
                    // and Space1, and is then combined through a5.s_2.a with the remembered
                    // function.
                    w3.q_2 paddedModifier = ModifierExt.paddingSides(
                            ModifierExt.paddingSymmetric(w3.o_2.b, null, Space2.INSTANCE, 1),
                            null, null, Space3.INSTANCE, Space1.INSTANCE, 3);
                    Object rememberedValue = composer.L();
                    if (rememberedValue == h3.o_2.a) {
                        // An AuthResult(2) is made only when the value read back is the h3.o_2.a
                        // sentinel, and is then stored via composer.i0. Otherwise, the value read
                        // is reused.
                        rememberedValue = new AuthResult(2);
                        composer.i0(rememberedValue);
                    }
                    w3.q_2 it = a5.s_2.a(paddedModifier, (Function1) rememberedValue);
                    w3.i_2 vertical = w3.c_2.k;
                    d2_2 measurePolicy = b2_2.a(androidx.compose.foundation.layout.g_2.a, vertical, composer, 48);
                    long keyHash = composer.T;
                    // XOR of the two 32-bit halves folds the key into an int. For example,
                    // 0x0000000500000003 becomes 5 ^ 3 = 6.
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
                    CreditCardState creditCardState = state;
                    int iconRes = creditCardState.iconRes;
                    ButtonState buttonState = creditCardState.editButtonState;
                    // Card details take the icon resource, last four digits and expiration with
                    // flag 6, and are emitted as the first child.
                    CardUi.CardDetails(iconRes, creditCardState.lastFour, creditCardState.expiration, composer, 6);
                    float weight = 1.0F;
                    if (!(1.0F > 0.0)) {
                        j2.a_2.a("invalid weight; must be greater than zero");
                    }
                    // The weight is a constant 1.0, which passes the positive check and the
                    // Float.MAX_VALUE clamp unchanged.
                    ComposeComponents.PaddedSpacer(null, null, new k1_2(1.0F > Float.MAX_VALUE ? Float.MAX_VALUE : weight, true), composer, 0, 3);
                    // With no edit button state, only the key -329190981 goes to composer.X. With
                    // one, the key -329190980 is used and the button gets its text and click
                    // handler. Both paths end at the same composer.p(false).
                    if (buttonState == null) {
                        composer.X(-329190981);
                    } else {
                        composer.X(-329190980);
                        ActionButton.Content(buttonState.text, buttonState.onClick, null, null, null, 0L, false, composer, 0, 124);
                    }
                    composer.p(false);
                    androidx.compose.foundation.q_2.c(IconKt.iconPainter(creditCardState.radioButtonIcon, 0, composer), null, null, null, null, 0.0f, null, composer, 48 | f4.a_2.$stable, 124);
                    // Closes the node begun at composer.b0(), so the details, spacer, optional
                    // button and icon are the row's children.
                    composer.p(true);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
