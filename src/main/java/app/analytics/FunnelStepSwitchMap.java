/*
 * Fills an int table at class load, with one slot per FunnelStep value, and sets slot 0 to case
 * number 1.
 */
package app.analytics;

// Lookup table used by switch statements over FunnelStep
public abstract class FunnelStepSwitchMap {
    public static final int[] $SwitchMap$analytics$FunnelStep;

    static {
        int[] iArr = new int[FunnelStep.values().length];
        try {
            FunnelStep[] steps = FunnelStep.values();
            // A NoSuchFieldError is caught here, which leaves slot 0 at 0.
            iArr[0] = 1;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$analytics$FunnelStep = iArr;
    }
}
