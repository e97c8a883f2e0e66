/*
 * Deferred call to one of two composables, chosen by kind and replayed when invoked with a
 * composer. Five untyped slots hold the arguments. Kind 0 reads them as shape, cart failure, size
 * style, border and content for ComposeContentKt.card. Every other kind reads them as click
 * handler, three strings and a painter for PromoCard.promoCard. The modifier and both flag words
 * are passed in the same positions for both kinds.
 */
package app.compose2;

import androidx.compose.ui.graphics.Shape;
import app.network.ComposableLambda;
import app.ui.deals.PromoCard;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import painter.PainterResource;
import runtime.ComposeUtils;
import runtime.Composer;
import ui.Modifier2;

public final class DeferredCallContent implements Function2 {
    public final int kind;
    public final Modifier2 modifier;
    public final int flags;
    public final int changedFlags;
    /**
     * Slot types must match kind; a mismatch surfaces only at invoke, as a ClassCastException.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;

    public DeferredCallContent(Modifier2 modifier2, Object first, Object second, Object third, Object fourth,
            Object fifth, int flags, int changedFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier2;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.fifth = fifth;
        this.flags = flags;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerObject, Object changedObject) {
        switch (this.kind) {
            case 0: {
                Shape shape = (Shape) this.first;
                CartResultFailure cartResultFailure = (CartResultFailure) this.second;
                SizeStyle sizeStyle = (SizeStyle) this.third;
                androidx.compose.foundation.a0_2 border = (androidx.compose.foundation.a0_2) this.fourth;
                ComposableLambda composableLambda = (ComposableLambda) this.fifth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                // ORing in 1 sets the lowest bit before updateChangedFlags, so the callee treats
                // the call as forced. changedFlags goes through as stored.
                int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                ComposeContentKt.card(this.modifier, shape, cartResultFailure, sizeStyle, border, composableLambda, composer, updatedFlags, this.changedFlags);
                break;
            }
            default: {
                Function0 onClick = (Function0) this.first;
                // The strings reach promoCard in slot order: second, third, and then fifth, after
                // the painter.
                String firstText = (String) this.second;
                String secondText = (String) this.third;
                PainterResource painterResource = (PainterResource) this.fourth;
                String thirdText = (String) this.fifth;
                Composer composer = (Composer) composerObject;
                ((Integer) changedObject).intValue();
                int updatedFlags = ComposeUtils.updateChangedFlags(this.flags | 1);
                PromoCard.promoCard(this.modifier, onClick, firstText, secondText, painterResource, thirdText, composer, updatedFlags, this.changedFlags);
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
