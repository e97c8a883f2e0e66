package app.di2

import app.livedata.SingleEventLiveData
import app.viewmodel.BaseViewModel

/**
 * Adds nothing to BaseViewModel; it only forwards the given live data.
 */
class ActivityViewStateWrapper(activityViewState: SingleEventLiveData) : BaseViewModel(activityViewState) {

    /** The activity's view state, which the hosting activity observes (loading, errors). */
    val liveData: SingleEventLiveData
        get() = activityViewState as SingleEventLiveData
}
