/*
 * Function2 that, when invoked with a composer and an Integer, calls a gift-card composable with
 * the owner state: kind 0 selects NewGiftCardScaffold, and any other kind selects GiftCardDetails.
 */
package app.giftcard;

import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeLambda implements Function2 {
    public final int kind;
    public final NewGiftCardScreenState owner;
    public final int changedBits;

    public ComposeLambda(NewGiftCardScreenState owner, int changedBits, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        // The Integer argument is only cast and unboxed, so anything else throws; the composables
        // receive flags derived from changedBits instead.
        int kind = this.kind;
        s_2 composer = (s_2) o;
        ((Integer) o1).intValue();
        final NewGiftCardScreenState owner = this.owner;
        final int changedBits = this.changedBits;
        int changedFlags;
        switch (kind) {
            case 0:
                // OR-ing with 1 sets the lowest bit before h3.j_2.o, e.g. changedBits 4 becomes 5
                // and 5 stays 5.
                changedFlags = h3.j_2.o(changedBits | 1);
                NewGiftCardScreenKt.NewGiftCardScaffold(owner, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                changedFlags = h3.j_2.o(changedBits | 1);
                NewGiftCardScreenKt.GiftCardDetails(owner, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
