/*
 * Builds a static int table once at class load. Its length is the number of values returned by
 * BackCallbackCompat.values(9).
 */
package app.json2;

import app.capture.BackCallbackCompat;

public abstract class KeyMap {
    public static final int[] indexTable;

    static {
        int[] iArr = new int[BackCallbackCompat.values(9).length];
        try {
            // Only index 4 is set, to 1, and every other entry stays 0. A NoSuchFieldError thrown
            // here is swallowed, so the table still gets published.
            iArr[4] = 1;
        } catch (NoSuchFieldError unused) {
        }
        indexTable = iArr;
    }
}
