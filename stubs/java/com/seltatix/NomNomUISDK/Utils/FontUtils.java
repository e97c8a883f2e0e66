// Stand-in for the vendor SDK, written for this project.
package com.seltatix.NomNomUISDK.Utils;

import android.content.Context;
import android.graphics.Typeface;

/** Fonts from the app assets. */
public class FontUtils {
    private static final FontUtils INSTANCE = new FontUtils();

    protected FontUtils() {
    }

    private static final java.util.Map<String, Typeface> CACHE = new java.util.HashMap<>();

    public static FontUtils getInstance() {
        return INSTANCE;
    }

    /** The font asset "fonts/<name>" (or the name as a path), loaded once. */
    public Typeface getTypeface(Context context, String name) {
        synchronized (CACHE) {
            Typeface t = CACHE.get(name);
            if (t == null) {
                try {
                    t = Typeface.createFromAsset(context.getAssets(), name.contains("/") ? name : "fonts/" + name);
                } catch (RuntimeException e) {
                    t = Typeface.DEFAULT;
                }
                CACHE.put(name, t);
            }
            return t;
        }
    }

    public Typeface loadTypeface(Context context, String name) {
        return getTypeface(context, name);
    }

    /** Replaces a system font slot (for example "SERIF") with the asset font. */
    public static void overrideFont(Context context, String slot, String asset) {
        try {
            Typeface replacement = INSTANCE.getTypeface(context, asset);
            java.lang.reflect.Field f = Typeface.class.getDeclaredField(slot);
            f.setAccessible(true);
            f.set(null, replacement);
        } catch (ReflectiveOperationException | RuntimeException ignored) {
            // the platform keeps its own font
        }
    }
}
