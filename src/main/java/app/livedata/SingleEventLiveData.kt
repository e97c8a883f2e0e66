package app.livedata

import app.lifecycle.BooleanResultCallback
import app.lifecycle.LifecycleOwner
import app.lifecycle.Observer
import app.netstate.AppLogger
import java.util.concurrent.atomic.AtomicBoolean

class SingleEventLiveData : BooleanResultCallback() {
  @JvmField
  val dispatched: AtomicBoolean = AtomicBoolean(false)
  override fun observe(owner: LifecycleOwner, observer: Observer) {
      if (activeCount > 0) {
          AppLogger.warn("Multiple observers registered but only one will be notified of changes.", null)
      }
      // A value set once is delivered to a single observer only
      super.observe(owner, Observer { value :
      Any? ->
          if (dispatched.compareAndSet(true, false)) {
              observer.onChanged((value as Any))
          }
      })
  }
  override fun setValue(value: Any?) {
      // Set before super.setValue so observers called from it find the value pending.
      dispatched.set(true)
      super.setValue(value)
  }

  /** Sends [event] to the observer (the name the order-again action sends its outcomes under). */
  fun setEvent(event: Any?) {
      setValue(event)
  }
}
