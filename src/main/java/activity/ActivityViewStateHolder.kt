/*
 * Hands a single-event live data holder straight to the base view model.
 */
package activity

import app.livedata.SingleEventLiveData
import viewmodel.BaseViewModel

class ActivityViewStateHolder(activityViewState: SingleEventLiveData) :
    BaseViewModel(activityViewState)
