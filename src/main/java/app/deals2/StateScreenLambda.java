/*
 * Two-argument callback that draws a guest deals composable for a stored screen state and
 * modifier, passing the composer from the first argument; kind picks which one, and the call
 * always returns Unit.
 */
package app.deals2;

import h3.s_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import w3.q_2;

public final class StateScreenLambda implements Function2 {
    public final int kind;
    public final DealsGuestScreenState owner;
    public final q_2 modifier;

    public StateScreenLambda(DealsGuestScreenState dealsGuestScreenState, q_2 modifier2, int i, int i2) {
        this.kind = i2;
        this.owner = dealsGuestScreenState;
        this.modifier = modifier2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DealsGuestScreenState dealsGuestScreenState = this.owner;
        s_2 composer = (s_2) obj;
        ((Number) obj2).intValue();

        // Kind comes from the constructor's last argument: 0 draws GuestDealsContent, and every
        // other value, negatives included, draws GuestHeaderSection.
        switch (this.kind) {
            case 0:
                DealsScreens.GuestDealsContent(dealsGuestScreenState, this.modifier, composer, h3.j_2.o(1));
                break;
            default:
                DealsScreens.GuestHeaderSection(dealsGuestScreenState, this.modifier, composer, h3.j_2.o(1));
                break;
        }
        return Unit.INSTANCE;
    }
}
