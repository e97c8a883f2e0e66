/*
 * Lookup table with one slot per ValidationState constant: entry 2 holds 1, entry 1 holds 2, and
 * every other entry stays 0. Each store is guarded, so a NoSuchFieldError leaves that entry at 0
 * instead of failing class loading.
 */
package signup;

import validation.ValidationState;

public abstract class ValidationResultMap {
    public static final int[] $SwitchMap$validation$ValidationState;

    static {
        int[] switchMap = new int[ValidationState.values().length];
        try {
            ValidationState state = ValidationState.VALID;
            switchMap[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            ValidationState state = ValidationState.VALID;
            switchMap[1] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$validation$ValidationState = switchMap;
    }
}
