package sg

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.netstate.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A live event of type T: each value set is delivered once, to one observer, so an event such as a
 * navigation or a dialog is not replayed when the screen is recreated. The typed counterpart of
 * app.livedata.SingleEventLiveData.
 */
open class SingleLiveEvent<T> : MutableLiveData<T>() {

    private val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            AppLogger.warn("Multiple observers registered but only one will be notified of changes.", null)
        }
        super.observe(owner) { value ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value)
            }
        }
    }

    override fun setValue(value: T) {
        // Set before super.setValue so observers called from it find the value pending.
        pending.set(true)
        super.setValue(value)
    }

    /** setValue under the shrunk name the screens' view models call. */
    fun j(value: T) {
        setValue(value)
    }

    /** setValue under the name the preference center's result handler calls (EventCollector kind 18). */
    fun trySend(value: T) {
        setValue(value)
    }
}
