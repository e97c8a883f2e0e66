/*
 * Lists the destinations a deeplink can resolve to and publishes them as a one-shot event held by
 * the view model.
 */
package com.selnonex.dairyqueen

import androidx.lifecycle.ViewModel
import cg.UserRepository
import sg.SingleLiveEvent

class DeeplinkNavigationViewModel(private val userRepository: UserRepository) : ViewModel() {
    private val mutableDeeplinkState: SingleLiveEvent<DeeplinkState> = SingleLiveEvent()
    val deeplinkState: SingleLiveEvent<DeeplinkState> = mutableDeeplinkState

    /**
     * The object states carry no data; the two data classes carry the identifier needed to open a
     * particular deal or order confirmation.
     */
    sealed class DeeplinkState {
        object IdleState : DeeplinkState()
        object HomeState : DeeplinkState()
        object MenuState : DeeplinkState()
        object CancelledState : DeeplinkState()
        object ErrorState : DeeplinkState()
        data class SpecificDeal(val dealId: String) : DeeplinkState()
        data class OrderConfirmation(val radarOloOrderId: String) : DeeplinkState()
    }

}
