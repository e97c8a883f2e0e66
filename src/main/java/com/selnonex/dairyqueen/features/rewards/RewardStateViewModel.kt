/*
 * Holds one-shot rewards events: an applied-reward state and a loading flag.
 */
package com.selnonex.dairyqueen.features.rewards

import androidx.lifecycle.ViewModel
import events.SingleLiveEvent
import remoteconfig.RemoteConfigService
import rewardsdata.Reward

class RewardStateViewModel(private val firebaseRemoteConfigService: RemoteConfigService) : ViewModel()
{
    private var mutableRewardState = SingleLiveEvent<RewardState>()
    /**
     * Points at the instance present at construction; reassigning the var later leaves this val on
     * the old one.
     */
    val rewardState = mutableRewardState

    var mutableLoading = SingleLiveEvent<Boolean>()
    val loading = mutableLoading

    sealed class RewardState
    {
        data class RewardApplied(val reward: Reward) : RewardState()
    }
}
