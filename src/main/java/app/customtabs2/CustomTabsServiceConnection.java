/*
 * Adapts the platform service-connection callback into a custom tabs callback. When a binder
 * arrives, it resolves a service object, wraps it with the component name, and passes both to the
 * abstract hook. Subclasses implement only the hook, because the connect callback is final.
 */
package app.customtabs2;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.IInterface;

import app.multi.AppServiceHelper;

import app.customtabs.a_2;
import app.customtabs.b_2;
import app.customtabs.c_2;

public abstract class CustomTabsServiceConnection implements ServiceConnection {
    /**
     * Receives the resolved service inside the helper; the service is null when the platform
     * delivered a null binder.
     */
    public abstract void onCustomTabsConnected(ComponentName componentName, AppServiceHelper appServiceHelper);

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int stubValue = b_2.a;
        c_2 service;
        if (iBinder == null) {
            service = null;
        } else {
            // Use the local implementation when available, otherwise wrap the binder in a proxy.
            IInterface localInterface = iBinder.queryLocalInterface("android.support.customtabs.ICustomTabsService");
            if (localInterface != null && localInterface instanceof c_2) {
                service = (c_2) localInterface;
            } else {
                // The proxy keeps the raw binder in its field so that calls made on it go through
                // that binder.
                a_2 proxy = new a_2();
                proxy.a = iBinder;
                service = proxy;
            }
        }
        // The service, possibly null, and the component name are bundled into one helper before
        // delegating to the subclass.
        onCustomTabsConnected(componentName, new AppServiceHelper(6, service, componentName));
    }
}
