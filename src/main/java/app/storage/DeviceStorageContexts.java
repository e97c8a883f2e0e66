/*
 * Wraps the platform call that returns a context backed by device-protected storage.
 */
package app.storage;

import android.content.Context;

public abstract class DeviceStorageContexts {
    public static Context getDeviceProtectedContext(Context context) {
        return context.createDeviceProtectedStorageContext();
    }
}
