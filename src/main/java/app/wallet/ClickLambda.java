/*
 * Function0 that sends a card id from the captured event to onClick and returns Unit. kind 0 reads
 * the id through DefaultCardOptions, while kind 1 and every other kind read it through
 * NonDefaultCardOptions.
 */
package app.wallet;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ClickLambda implements Function0 {
    public final int kind;
    public final Function1 onClick;
    public final PaymentsEvent source;

    public ClickLambda(Function1 onClick, PaymentsEvent source, int n) {
        this.kind = n;
        this.onClick = onClick;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Passes the selected card's identifier to the click handler.
        switch (kind) {
            // Each branch casts source without a check, so an event whose type does not match kind
            // throws ClassCastException before onClick is called.
            case 0: {
                    DefaultCardOptions defaultCardOptions = (DefaultCardOptions) source;

                    String cardValue = defaultCardOptions.card.id;

                    onClick.invoke(cardValue);
                    return Unit.INSTANCE;
                }
            case 1: {
                    NonDefaultCardOptions nonDefaultCardOptions = (NonDefaultCardOptions) source;

                    String cardValue = nonDefaultCardOptions.card.id;

                    onClick.invoke(cardValue);
                    return Unit.INSTANCE;
                }
            // Same as case 1, so any kind other than 0 treats source as NonDefaultCardOptions.
            default: {
                    NonDefaultCardOptions nonDefaultCardOptions = (NonDefaultCardOptions) source;

                    String cardValue = nonDefaultCardOptions.card.id;

                    onClick.invoke(cardValue);
                    return Unit.INSTANCE;
                }
        }
    }
}
