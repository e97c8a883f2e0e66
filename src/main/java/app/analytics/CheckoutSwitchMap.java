/*
 * Builds an int table once at class load, with one slot per CheckoutFunnelStep value, and maps
 * slot 0 to case number 1.
 */
package app.analytics;

// Lookup table used by switch statements over CheckoutFunnelStep
public abstract class CheckoutSwitchMap {
    public static final int[] $SwitchMap$analytics$CheckoutFunnelStep;

    static {
        int[] iArr = new int[CheckoutFunnelStep.values().length];
        try {
            // If that constant is missing at runtime, NoSuchFieldError skips the store, and slot 0
            // stays 0.
            CheckoutFunnelStep step = CheckoutFunnelStep.Checkout;
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$analytics$CheckoutFunnelStep = iArr;
    }
}
