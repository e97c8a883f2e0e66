package com.selnonex.dairyqueen.features.bottomnav

import androidx.lifecycle.viewModelScope
import cg.CartRepository
import cg.UserRepository
import kotlinx.coroutines.launch
import qf.ActivityViewState
import sg.SingleLiveEvent
import ye.BaseViewModel

/**
 * Fetches the cart on creation when it has not been loaded yet.
 */
class BottomNavViewModel(
    activityViewState: SingleLiveEvent<ActivityViewState>,
    private val cartRepository: CartRepository,
    userRepository: UserRepository
) : BaseViewModel(activityViewState) {

    val userState = userRepository.userState
    val cartState = cartRepository.cartState

    init {
        // Only fetch when no cart has been loaded yet
        if (cartState.value == null) {
            viewModelScope.launch {
                refreshUser()
                // A failed fetch goes to onError instead of escaping the coroutine, and
                // onCartLoaded runs only after a successful fetch.
                runCatching { cartRepository.fetchCart(show = false) }
                    .onSuccess { onCartLoaded() }
                    .onFailure { onError(it) }
            }
        }
    }
}
