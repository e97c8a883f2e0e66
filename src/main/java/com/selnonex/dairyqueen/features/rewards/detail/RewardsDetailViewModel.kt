/*
 * Supplies the reward detail screen with user and cart data from the repositories, plus two event
 * streams for it to observe. On creation, if the cart has no value yet, it refreshes the cart in a
 * coroutine. Loading shows until that succeeds, or the error goes to the base handler.
 */
package com.selnonex.dairyqueen.features.rewards.detail

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import bf.SharedPreferenceManager
import cg.CartRepository
import cg.UserRepository
import if_.Reward
import kotlinx.coroutines.launch
import qf.ActivityViewState
import sg.SingleLiveEvent
import we.BrazeAnalytics
import we.DqFirebaseAnalytics
import ye.BaseViewModel

class RewardsDetailViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    userRepository: UserRepository,
    private val cartRepository: CartRepository,
    val sharedPreferenceManager: SharedPreferenceManager,
    private val brazeAnalytics: BrazeAnalytics,
    private val dqFirebaseAnalytics: DqFirebaseAnalytics
) : BaseViewModel(activityViewState) {

    val userState = userRepository.user
    val cartState = cartRepository.cart

    var viewState = MutableLiveData<RewardStateEvent>()
    var rewardApplied = SingleLiveEvent<Reward>()

    init {
        // Only the current value is checked, so a cart that arrives later does not trigger this
        // again.
        val cur = cartState.value

        // Load the cart if it has not been fetched yet
        if (cur == null) {
            viewModelScope.launch() {
                showLoading()
                val cartResult = runCatching {
                    cartRepository.refreshCart(false)
                }
                cartResult.onSuccess {
                    hideLoading()
                }
                // hideLoading runs only on success; on failure, handleError gets the exception.
                cartResult.onFailure {
                    handleError(it)
                }
            }
        }
    }

    sealed class RewardStateEvent {
        object Idle : RewardStateEvent()
        data class RewardAlreadyApplied(val newReward: Reward) : RewardStateEvent()
    }
}
