/*
 * Exposes the loyalty and user repositories' own liveData as rewardsLiveData and userLiveData,
 * with no state or logic of its own.
 */
package com.selnonex.dairyqueen.features.rewards

import base.BaseViewModel
import repository.LoyaltyRepository
import repository.UserRepository
import util.SingleLiveEvent
import viewstate.ActivityViewState

class RewardsGuestViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    userRepository: UserRepository,
    loyaltyRepository: LoyaltyRepository
) : BaseViewModel(activityViewState) {

    val rewardsLiveData = loyaltyRepository.liveData
    val userLiveData = userRepository.liveData
}
