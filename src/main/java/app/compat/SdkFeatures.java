/*
 * The static initializer runs once at class load. It sets BASE to 0 and, on API 30 or above, calls
 * d_2.e with 30, 31, 33 and 1000000 in that order.
 */
package app.compat;

import android.os.Build;

import app.camera.capture.d_2;

public abstract class SdkFeatures {
    public static final int BASE;

    static {
        BASE = 0;
        if(Build.VERSION.SDK_INT >= 30) {
            d_2.e(30);
        }
        if(Build.VERSION.SDK_INT >= 30) {
            d_2.e(31);
        }
        if(Build.VERSION.SDK_INT >= 30) {
            d_2.e(33);
        }
        if(Build.VERSION.SDK_INT >= 30) {
            d_2.e(1000000);
        }
    }
}
