/*
 * Loads the rewards history once when the view model is created and exposes it with a loading
 * flag; a failure goes to the base error handler instead of updating the list.
 */
package com.selnonex.dairyqueen.features.rewards.history

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import cg.UserRepository
import if_.RewardsHistoryItem
import kotlinx.coroutines.launch
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

class RewardsHistoryViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    userRepository: UserRepository,
) : BaseViewModel(activityViewState) {

    val rewardsHistory = MutableLiveData<List<RewardsHistoryItem>>()

    val loading = MutableLiveData(false)

    init {
        viewModelScope.launch {
            runCatching {
                // Raised before the fetch; both branches below clear it, so the flag returns to
                // false whether the call succeeds or throws.
                loading.value = true
                userRepository.getRewardsHistory()
            }
                .onSuccess { items ->
                    // Only the visible entries, at most 25 of them
                    rewardsHistory.value = items?.filter { it.isRedeemable }?.take(25)
                    loading.value = false
                }
                .onFailure {
                    handleError(it)
                    loading.value = false
                }
        }
    }
}
