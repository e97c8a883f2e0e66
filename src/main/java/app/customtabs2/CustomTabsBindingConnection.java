/*
 * Connects to a custom tabs service for a single call. The base class turns the binder into a
 * service object, this subclass makes one call on it, and then it unbinds through the stored
 * context.
 */
package app.customtabs2;

import android.content.ComponentName;
import android.content.Context;
import android.os.RemoteException;

import app.multi.AppServiceHelper;

import app.customtabs.a_2;
import app.customtabs.c_2;

public final class CustomTabsBindingConnection extends CustomTabsServiceConnection {
    /**
     * Context the connection unbinds through; the platform only accepts the unbind on a context
     * this connection was bound with.
     */
    public final Context context;

    public CustomTabsBindingConnection(Context context2) {
        this.context = context2;
    }

    // Calls the service once, then releases the binding right away.
    @Override
    public final void onCustomTabsConnected(ComponentName componentName, AppServiceHelper appServiceHelper) {
        // A remote failure is swallowed so that the unbind below still runs.
        try {
            ((a_2) (c_2) appServiceHelper.primary).c();
        } catch (RemoteException e2) {
        }
        this.context.unbindService(this);
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
    }
}
