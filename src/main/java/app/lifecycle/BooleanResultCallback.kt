package app.lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * The live data the app's single-event holder builds on: a single live event of any value (so the
 * graph's one instance also serves the view models that take SingleLiveEvent<ActivityViewState>) that also
 * tells how many observers it has.
 */
open class BooleanResultCallback : sg.SingleLiveEvent<Any?>() {

    /** 1 while any observer is registered, else 0. */
    val activeCount: Int
        get() = if (hasObservers()) 1 else 0
}
