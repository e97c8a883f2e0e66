/*
 * Exposes the current user and the recent orders as LiveData taken straight from the repository
 * and the use case, read once at construction with no transformation.
 */
package com.selnonex.dairyqueen.features.recentorders

import activitystate.ActivityViewState
import base.BaseViewModel
import events.SingleLiveEvent
import repositories.UserRepository
import usecases.RecentOrdersUseCase

class RecentOrdersViewModel(activityViewState: SingleLiveEvent<ActivityViewState>,
                            userRepository: UserRepository,
                            private val recentOrdersUseCase: RecentOrdersUseCase) : BaseViewModel(activityViewState)
{
    val userLiveData = userRepository.currentUser
    val recentOrdersLiveData = recentOrdersUseCase.recentOrders
}
