package app.di2

import app.livedata.ActivityViewState as SingleEventLiveData
import sg.SingleLiveEvent
import app.viewmodel.BaseViewModel

class ActivityFlowState(activityViewState: SingleEventLiveData) : BaseViewModel(activityViewState) {
    /**
     * Content and footer are two independent streams besides the one passed up.
     */
    val contentState = SingleLiveEvent<ContentViewState>()
    val footerState = SingleLiveEvent<FooterViewState>()

    /** Add-to-cart outcomes; the main activity animates its cart button on each. */
    val liveData = SingleLiveEvent<CartResult>()
}
