/*
 * Slots and a restart callback for DatePickerSection, chosen by kind. Kind 0 draws an ActionButton
 * with the state's confirmText and onConfirm, kind 1 draws one with dismissText and onDismiss, and
 * any other kind calls DatePickerSection again with the stored CalendarState.
 */
package app.compose3;

import app.ui.deals.ActionButton;
import h3.s_2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PanelLambda implements Function2 {
    public final int kind;
    public final CalendarState state;

    /**
     * The byte parameter only gives this constructor a separate signature from the two-argument
     * one; it is not stored.
     */
    public PanelLambda(CalendarState calendarState, int i, byte b) {
        this.kind = i;
        this.state = calendarState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                s_2 composer = (s_2) obj;
                int intValue = ((Integer) obj2).intValue();
                // Drawing happens only when composer.O returns true, given bit 0 of the Integer
                // and whether its low two bits differ from 2; otherwise composer.R is called.
                if (composer.O(intValue & 1, (intValue & 3) != 2)) {
                    ActionButton.show(this.state.confirmText, this.state.onConfirm, null, null, null, 0L, false, composer, 0, 124);
                } else {
                    composer.R();
                }
                return Unit.INSTANCE;
            case 1:
                s_2 composer2 = (s_2) obj;
                int intValue2 = ((Integer) obj2).intValue();
                if (composer2.O(intValue2 & 1, (intValue2 & 3) != 2)) {
                    ActionButton.show(this.state.dismissText, this.state.onDismiss, null, null, null, 0L, false, composer2, 0, 124);
                } else {
                    composer2.R();
                }
                return Unit.INSTANCE;
            default:
                s_2 composer3 = (s_2) obj;
                ((Integer) obj2).intValue();
                int changedFlags = h3.j_2.o(1);
                DatePickerSection.DatePickerSection(this.state, composer3, changedFlags);
                return Unit.INSTANCE;
        }
    }

    /**
     * The int argument is ignored and kind is fixed at 2, so this form always takes the restart
     * path.
     */
    public PanelLambda(CalendarState calendarState, int i) {
        this.kind = 2;
        this.state = calendarState;
    }
}
