/*
 * Compose callback that draws part of a credit card screen for one CreditCardScreenState. The
 * caller passes a Composer and an Integer of change flags, and kind picks the body. Kind 0 draws a
 * title bar from the owner's toolbarTitle and toolbarAction, and it may skip. Kind 1 draws
 * CreditCardFields. Every other kind draws CheckoutScaffold.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.compose3.AppBarComponents;

import app.ui.deals.CreditCardScreens;

import painter.PainterResource;

import runtime.ComposeUtils;
import runtime.Composer;

public final class ScheduleLambda implements Function2 {
    // Selects which composable body invoke runs.
    public final int kind;
    public final CreditCardScreenState owner;

    /**
     * The one-argument constructor always yields kind 0, the title bar body.
     */
    public ScheduleLambda(CreditCardScreenState owner) {
        this.kind = 0;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object p, Object p2) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) p;
                int changed = (Integer) p2;
                // shouldExecute gets bit 0 of changed and whether the low two bits differ from 2:
                // changed=2 gives (0, false), and changed=3 gives (1, true). When it returns
                // false, skipToGroupEnd runs instead of the body.
                if (composer.shouldExecute(changed & 1, (changed & 3) != 2)) {
                    CreditCardScreenState state = this.owner;
                    AppBarComponents.titleBar(state.toolbarTitle, null, state.toolbarAction, 0L, 0.0F, null, null, composer, PainterResource.$stable << 6, 122);
                } else {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) p;
                // This branch never reads p2 and always passes fresh flags from
                // updateChangedFlags(1), so it never skips.
                int flags = ComposeUtils.updateChangedFlags(1);
                CreditCardScreens.CreditCardFields(this.owner, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) p;
                int flags = ComposeUtils.updateChangedFlags(1);
                CreditCardScreens.CheckoutScaffold(this.owner, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * The middle int is never read. kind is stored as given, so any value other than 0 or 1 runs
     * the CheckoutScaffold branch.
     */
    public ScheduleLambda(CreditCardScreenState owner, int ignored, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
