/*
 * Builds once, at class load, an int table sized to CheckoutOption.values(): entry 3 is set to 1
 * and all others stay 0, with any NoSuchFieldError swallowed.
 */
package app.checkout3;

import options.CheckoutOption;
import optiontypes.OptionValue;

/* Maps CheckoutOption ordinals to switch case labels. */
public abstract class EnumSwitchMap {
    public static final int[] $SwitchMap$options$CheckoutOption;

    static {
        int[] is = new int[CheckoutOption.values().length];
        try {
            OptionValue mapped = CheckoutOption.MAPPED;
            is[3] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$options$CheckoutOption = is;
    }
}
