/*
 * Passes user and loyalty state from the repositories straight through for the guest deals
 * fragment to observe. It adds no logic of its own.
 */
package com.selnonex.dairyqueen.features.deals.guest

import repository.LoyaltyRepository
import repository.UserRepository
import viewstate.ActivityViewState
import livedata.SingleLiveEvent
import viewmodel.BaseViewModel

class DealsGuestViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    userRepository: UserRepository,
    loyaltyRepository: LoyaltyRepository
) : BaseViewModel(activityViewState) {

    val userState = userRepository.userState
    val loyaltyState = loyaltyRepository.state
}
