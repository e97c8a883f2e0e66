/*
 * Static fields only: a lookup flag, a Method slot, and whether the device runs API 27 or later.
 */
package appcompat.popup;

import android.os.Build;

import java.lang.reflect.Method;

public abstract class PopupReflection {
    public static boolean lookupAttempted;
    public static Method reflectedMethod;
    public static final boolean isApi27OrLater = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1);
}
