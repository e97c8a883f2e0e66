/*
 * Composable content lambda that shows an option's label as text. Every caseIndex runs the same
 * body, so the index the caller picks changes nothing in the output. OrderTimeOptionsContent
 * builds it with 2 for time options and 1 for date options.
 */
package app.ordertime;

import app.compose2.TextKt;

import runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class OptionTextContent implements Function2 {
    public final int caseIndex;
    public final ValueLabel option;

    public OptionTextContent(ValueLabel valueLabel, int i) {
        this.caseIndex = i;
        this.option = valueLabel;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        switch (this.caseIndex) {
            case 0: {
                // The untyped arguments are cast to the Composer and the boxed changed flags; any
                // other type fails with ClassCastException.
                Composer obj = (Composer) o;
                int intValue = (Integer) o1;
                // shouldExecute decides from bit 0 of the flags and from whether the low two bits
                // differ from 2. For flags 6, 6 & 3 is 2 and 6 & 1 is 0; for flags 1 the values
                // are true and 1. When it returns false, skipToGroupEnd is called and no Text is
                // emitted.
                if (obj.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextKt.Text(this.option.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, obj, 0, 0, 262142);
                } else {
                    obj.skipToGroupEnd();
                }
                break;
            }
            case 1: {
                Composer composer = (Composer) o;
                int intValue = (Integer) o1;
                if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
                    TextKt.Text(this.option.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer, 0, 0, 262142);
                } else {
                    composer.skipToGroupEnd();
                }
                break;
            }
            case 2: {
                Composer composer2 = (Composer) o;
                int intValue2 = (Integer) o1;
                if (composer2.shouldExecute(intValue2 & 1, (intValue2 & 3) != 2)) {
                    TextKt.Text(this.option.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer2, 0, 0, 262142);
                } else {
                    composer2.skipToGroupEnd();
                }
                break;
            }
            default: {
                Composer composer3 = (Composer) o;
                int intValue3 = (Integer) o1;
                if (composer3.shouldExecute(intValue3 & 1, (intValue3 & 3) != 2)) {
                    TextKt.Text(this.option.label, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, composer3, 0, 0, 262142);
                } else {
                    composer3.skipToGroupEnd();
                }
                break;
            }
        }
        return Unit.INSTANCE;
    }
}
