/*
 * Holds state for the deals screen. Loyalty and cart state are taken directly from their
 * repositories. The deal list and the loading flag are mutable holders that callers fill in, since
 * no code here sets them.
 */
package com.selnonex.dairyqueen.features.deals

import androidx.lifecycle.MutableLiveData
import preferences.SharedPreferenceManager
import repository.CartRepository
import repository.LoyaltyRepository
import repository.UserRepository
import rewards.Reward
import viewstate.ActivityViewState
import livedata.SingleLiveEvent
import analytics.BrazeAnalytics
import viewmodel.BaseViewModel

class DealsViewModel(
    val brazeAnalytics: BrazeAnalytics,
    val sharedPreferenceManager: SharedPreferenceManager,
    cartRepository: CartRepository,
    loyaltyRepository: LoyaltyRepository,
    private val userRepository: UserRepository,
    activityViewState: SingleLiveEvent<ActivityViewState>
) : BaseViewModel(activityViewState) {

    /**
     * This starts with no value, so observers get nothing until a list is posted.
     */
    var deals = MutableLiveData<List<Reward>>()
    val loyaltyState = loyaltyRepository.state
    val cart = cartRepository.cartState
    var isLoading = MutableLiveData<Boolean>()
}
