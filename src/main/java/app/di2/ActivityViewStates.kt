package app.di2

import app.lifecycle.BaseViewStates
import sg.SingleLiveEvent as SingleEventLiveData

class ActivityViewStates : BaseViewStates() {
    val primaryState: SingleEventLiveData<ContentViewState> = SingleEventLiveData()
    /**
     * Each Ref property is the same instance, so both names observe one stream.
     */
    val primaryStateRef: SingleEventLiveData<ContentViewState> = primaryState
    val secondaryState: SingleEventLiveData<SingleEventLiveData<FooterViewState>> = SingleEventLiveData()
    val secondaryStateRef: SingleEventLiveData<SingleEventLiveData<FooterViewState>> = secondaryState

    /**
     * Asks the dashboard to open location search: true for the delivery flow, false for pickup,
     * null to follow the cart's order type.
     */
    val showFindLocationEvent: SingleEventLiveData<Boolean?> = SingleEventLiveData()
}
