package events

import androidx.lifecycle.Observer

/**
 * Observes a one-time event (a [SingleLiveEvent], which delivers each value once): every value it
 * delivers is handed to [onEvent].
 */
class EventObserver<T>(private val onEvent: (T) -> Unit) : Observer<T> {

    override fun onChanged(value: T) = onEvent(value)
}
