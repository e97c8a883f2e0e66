/*
 * Reads the scaled horizontal and vertical scroll factors from an Android ViewConfiguration, with
 * one static accessor per axis; both platform methods need API level 26.
 */
package app.motion;

import android.view.ViewConfiguration;

public abstract class ScrollFactors {
    public static float horizontalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledHorizontalScrollFactor();
    }

    public static float verticalScrollFactor(ViewConfiguration viewConfiguration) {
        return viewConfiguration.getScaledVerticalScrollFactor();
    }
}
