/*
 * Hands out application contexts adjusted to a caller's device id and attribution tag, and reuses
 * them through a weak-reference cache. The cache key combines the application context's hash, the
 * device id, and the tag. One static lock guards the shared map, so lookup, pruning of cleared
 * entries, and insertion happen together. Device ids are read only on API 34 and above, and tags
 * only on API 30 and above.
 */
package app.util6;

import app.camera.capture.WindowCompat;
import app.compat.DeviceCompat;

import android.content.Context;
import android.os.Build;

import j$.util.Objects;

import java.lang.ref.WeakReference;
import java.util.HashMap;

public abstract class AppContextCache {
    /**
     * Values are held weakly, so a cached context can be collected; a cleared entry is removed the
     * next time its key is looked up.
     */
    public static final HashMap<String, WeakReference<Context>> CACHE = new HashMap<>();
    public static final Object LOCK = new Object();

    // Returns an application context matching the device id and attribution tag of the given context, cached weakly.
    public static Context getCachedContext(Context context) {
        Context applicationContext = context.getApplicationContext();
        int hashCode = context.getApplicationContext().hashCode();
        int sdkInt = Build.VERSION.SDK_INT;
        // Below API 34 the device id is 0, and below API 30 the tag is null, giving keys such as
        // 12345-0-null.
        int deviceId = sdkInt >= 34 ? DeviceCompat.getDeviceId(context) : 0;
        Context cachedContext = null;
        String attributionTag = sdkInt >= 30 ? WindowCompat.getAttributionTag(context) : null;
        String key = String.format("%d-%d-%s", Integer.valueOf(hashCode), Integer.valueOf(deviceId), attributionTag);
        synchronized (LOCK) {
            WeakReference<Context> reference = CACHE.get(key);
            if (reference != null) {
                Context referent = reference.get();
                if (referent != null) {
                    cachedContext = referent;
                } else {
                    CACHE.remove(key);
                }
            }
            // On a miss, the derived context is built and stored while the lock is still held, so
            // a second caller with the same key finds the new entry.
            if (cachedContext == null) {
                if (sdkInt >= 34) {
                    applicationContext = DeviceCompat.createDeviceContext(applicationContext, DeviceCompat.getDeviceId(context));
                }
                if (sdkInt >= 30) {
                    String tag = WindowCompat.getAttributionTag(context);
                    // An attribution context is created only when the caller's tag differs from
                    // the one the device context already carries.
                    if (!Objects.equals(tag, WindowCompat.getAttributionTag(applicationContext))) {
                        applicationContext = WindowCompat.createAttributionContext(applicationContext, tag);
                    }
                }
                CACHE.put(key, new WeakReference<>(applicationContext));
                return applicationContext;
            }
        }
        return cachedContext;
    }
}
