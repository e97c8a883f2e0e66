package app.di2

import app.livedata.SingleEventLiveData
import app.viewmodel.BaseViewModel

/**
 * Adds nothing to BaseViewModel; it only forwards the given live data.
 */
class ActivityViewStateWrapper(activityViewState: SingleEventLiveData) : BaseViewModel(activityViewState)
