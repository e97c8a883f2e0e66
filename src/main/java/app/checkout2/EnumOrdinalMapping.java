/*
 * Builds a lookup table sized to the OrderStatusMode constant count that turns ordinal 0 into 1
 * and ordinal 1 into 2. Any further ordinals stay 0.
 */
package app.checkout2;

import app.orderstatus.OrderStatusMode;

public abstract class EnumOrdinalMapping {
    public static final int[] $SwitchMap$app$orderstatus$OrderStatusMode;

    public EnumOrdinalMapping() {
        super();
    }

    // Maps enum ordinals to switch case labels
    static {
        // The enum needs at least two constants, otherwise these stores throw
        // ArrayIndexOutOfBoundsException, which the catch blocks do not handle.
        int[] mapping = new int[OrderStatusMode.values().length];
        try {
            var companion = OrderStatusMode.Companion;
            mapping[0] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            var companion = OrderStatusMode.Companion;
            mapping[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$app$orderstatus$OrderStatusMode = mapping;
    }
}
