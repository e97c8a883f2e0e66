package app.renlavik

import androidx.lifecycle.ViewModel
import app.livedata.SingleEventLiveData
import sg.SingleLiveEvent

class MyDqStateHolder : ViewModel() {
    /**
     * The state property is a val, so observers always attach to this one instance.
     */
    val state = SingleLiveEvent<MyDqEvent>()

    /** Set when an account screen asks to be left without saving; the activity navigates up. */
    val backEvents = SingleLiveEvent<Unit>()

    fun onBack() {
        backEvents.j(Unit)
    }
}
