/*
 * Gives the rewards screen the repository's rewards value, read once at construction; it holds no
 * other state.
 */
package com.selnonex.dairyqueen.features.scan.toredeem

import cg.UserRepository
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class ScanRewardsViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    userRepository: UserRepository,
) : BaseViewModel(activityViewState) {

    var rewards = userRepository.rewards
}
