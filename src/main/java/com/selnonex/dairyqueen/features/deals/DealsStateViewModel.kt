/*
 * Holds deals state shared across the activity as two streams, one for applied-deal events and one
 * for loading. Each private field is exposed through a public property of the same type.
 */
package com.selnonex.dairyqueen.features.deals

import androidx.lifecycle.ViewModel
import livedata.SingleLiveEvent
import remoteconfig.FirebaseRemoteConfigService
import rewards.Reward

/**
 * ViewModel to manage state shared between different deals fragments
 */
class DealsStateViewModel(private val firebaseRemoteConfigService: FirebaseRemoteConfigService) : ViewModel() {

    sealed class DealsStateEvent {
        /**
         * The deal is nullable, so observers must handle an applied event that carries no deal.
         */
        data class DealApplied(val deal: Reward?): DealsStateEvent()
    }

    private var _events = SingleLiveEvent<DealsStateEvent>()
    val events: SingleLiveEvent<DealsStateEvent> = _events

    private var _loading = SingleLiveEvent<Boolean>()
    val loading: SingleLiveEvent<Boolean> = _loading
}
