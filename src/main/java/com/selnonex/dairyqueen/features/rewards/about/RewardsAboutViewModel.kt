/*
 * Holds the rewards content read once from the loyalty repository at construction, for the rewards
 * about screen to observe.
 */
package com.selnonex.dairyqueen.features.rewards.about

import bf.SharedPreferenceManager
import cg.LoyaltyRepository
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class RewardsAboutViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    loyaltyRepository: LoyaltyRepository,
    private val sharedPreferenceManager: SharedPreferenceManager
) : BaseViewModel(activityViewState) {
    /**
     * Assigned at construction, so this points to whatever the repository's rewardsCms property
     * held then.
     */
    val rewards = loyaltyRepository.rewardsCms
}
