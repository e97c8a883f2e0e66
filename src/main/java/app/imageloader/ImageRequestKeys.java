/*
 * Holds seven b7.f_2 constants, each built around an initial value. Two readers look up
 * bitmapConfigKey and colorSpaceKey in a p_2 through za.m.f.
 */
package app.imageloader;

import android.graphics.Bitmap;
import android.graphics.ColorSpace;

import c4.n_2;

import app.imageloader.p_2;

public abstract class ImageRequestKeys {
    public static final b7.f_2 allowHardwareKey;
    public static final b7.f_2 allowRgb565Key;
    public static final b7.f_2 bitmapConfigKey;
    public static final b7.f_2 colorSpaceKey;
    public static final b7.f_2 decoderKey;
    public static final b7.f_2 premultipliedKey;
    public static final b7.f_2 sizeKey;

    static {
        decoderKey = new b7.f_2(ub.e_2.a);
        bitmapConfigKey = new b7.f_2(vb.q_2.b);
        // colorSpaceKey and sizeKey start from null, while the other keys start from a non-null
        // value.
        colorSpaceKey = new b7.f_2(null);
        allowHardwareKey = new b7.f_2(Boolean.TRUE);
        sizeKey = new b7.f_2(null);
        allowRgb565Key = new b7.f_2(Boolean.TRUE);
        premultipliedKey = new b7.f_2(Boolean.FALSE);
    }

    public static final Bitmap.Config getBitmapConfig(p_2 idleState) {
        // The looked-up value is cast directly, so a value that is not a Bitmap.Config under this
        // key throws ClassCastException.
        return (Bitmap.Config) za.m.f(idleState, bitmapConfigKey);
    }

    public static final ColorSpace getColorSpace(p_2 idleState) {
        // The raw value goes through n_2.d instead of being cast to ColorSpace directly.
        return n_2.d(za.m.f(idleState, colorSpaceKey));
    }
}
