/*
 * Adapts a binder, descriptor and code to RemoteService by handing them unchanged to the
 * superclass.
 */
package app.ui2;

import android.os.IBinder;
import com.google.android.gms.internal.measurement.k6_2;

public final class BinderServiceProxy extends k6_2 implements RemoteService {
    public BinderServiceProxy(IBinder binder, String descriptor, int code) {
        super(binder, descriptor, code);
    }
}
