package app.lifecycle

import androidx.lifecycle.MutableLiveData

/**
 * The live data the app's single-event holder builds on: a MutableLiveData of any value that also
 * tells how many observers it has.
 */
open class BooleanResultCallback : MutableLiveData<Any?>() {

    /** 1 while any observer is registered, else 0. */
    val activeCount: Int
        get() = if (hasObservers()) 1 else 0
}
