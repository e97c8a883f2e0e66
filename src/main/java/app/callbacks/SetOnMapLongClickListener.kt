/*
 * Function2 over a MapDelegate and an optional listener that registers the listener, or a null
 * binder, on the delegate's map. The binder goes into a Parcel from map.V(), and the parcel goes
 * to map.X with code 29. A non-null listener is wrapped in a ListenerWrapper that also holds the
 * delegate.
 */
package app.callbacks

import android.os.Parcel
import android.os.RemoteException
import app.coroutines.InitializationException
import app.orders.ListenerWrapper
import app.orders.MapDelegate
import binder.ParcelUtils
import com.google.android.gms.internal.measurement.k6_2
import kotlin.jvm.internal.FunctionReferenceImpl

class SetOnMapLongClickListener(arity: Int, `func`: Class<*>?, name: String?, signature: String?, Flags: Int) : FunctionReferenceImpl(arity, `func`, name, signature, Flags), Function2<MapDelegate, DealsViewModel?, Unit> {
    override fun invoke(mapDelegate: MapDelegate, listener: DealsViewModel?) {
        val map: k6_2 = mapDelegate.map
        try {
            // Null and non-null listeners take the same path apart from the binder value.
            if (listener == null) {
                val parcel: Parcel = map.V()
                ParcelUtils.writeBinder(parcel, null)
                map.X(parcel, 29)
            } else {
                val wrapper: ListenerWrapper = ListenerWrapper(mapDelegate, listener)
                val parcel: Parcel = map.V()
                ParcelUtils.writeBinder(parcel, wrapper)
                map.X(parcel, 29)
            }
        } catch (e: RemoteException) {
            // Any RemoteException from V or X is rethrown as InitializationException wrapping it.
            throw InitializationException(3, e)
        }
    }

    companion object {
        @JvmField
        val instance: SetOnMapLongClickListener = SetOnMapLongClickListener(2, MapDelegate::class.java, "setOnMapLongClickListener", "setOnMapLongClickListener(Lcom/google/android/gms/maps/GoogleMap\$OnMapLongClickListener;)V", 0)
    }
}
