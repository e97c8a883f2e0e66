/*
 * Holds the state that RewardsFragment observes. Cart and loyalty LiveData come straight from
 * their repositories, and mutable LiveData holds the profile, the loading flag and the reward
 * lists. Creating an instance starts loadRewardsReward in viewModelScope.
 */
package com.selnonex.dairyqueen.features.rewards

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.BrazeAnalytics
import base.BaseViewModel
import kotlinx.coroutines.launch
import rewardsdata.Reward
import preferences.SharedPreferenceManager
import repository.CartRepository
import repository.LoyaltyRepository
import repository.UserRepository
import user.UserProfile
import util.SingleLiveEvent
import viewstate.ActivityViewState

class RewardsViewModel(
    val brazeAnalytics: BrazeAnalytics,
    val sharedPreferenceManager: SharedPreferenceManager,
    cartRepository: CartRepository,
    private val loyaltyRepository: LoyaltyRepository,
    private val userRepository: UserRepository,
    activityViewState: SingleLiveEvent<ActivityViewState>,
) : BaseViewModel(activityViewState) {

    /**
     * These are the repositories' own LiveData objects, so repository updates reach observers
     * without this class copying them.
     */
    val cartState = cartRepository.liveData
    val loyaltyState = loyaltyRepository.liveData
    var rewardsUiState = MutableLiveData<UserProfile?>()
    var loadingState = MutableLiveData<Boolean>()

    var rewardsItems = MutableLiveData<List<Reward>?>()
    var rewardsHistoryItems = MutableLiveData<List<Reward>?>()

    init {
        // viewModelScope cancels this load when the view model is cleared. The load runs once per
        // instance, not once per observer.
        viewModelScope.launch {
            loyaltyRepository.loadRewardsReward()
        }
    }
}
