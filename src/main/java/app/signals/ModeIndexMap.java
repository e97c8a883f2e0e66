/*
 * Builds a table as long as the array BackCallbackCompat.getModes(3) returns, with entry 2 set to
 * 1 and every other entry 0.
 */
package app.signals;

import app.compat.BackCallbackCompat;

public abstract class ModeIndexMap {
    public static final int[] switchMap;

    static {
        int[] arr = new int[BackCallbackCompat.getModes(3).length];
        try {
            arr[2] = 1;
        } catch (NoSuchFieldError unused) {
        }
        switchMap = arr;
    }
}
