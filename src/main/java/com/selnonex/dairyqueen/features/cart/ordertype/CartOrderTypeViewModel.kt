/*
 * Loads the cart once on creation and reports any load failure as a one-time Error state;
 * order-type choices run in coroutines.
 */
package com.selnonex.dairyqueen.features.cart.ordertype

import qf.ActivityViewState
import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import data.CartRepository
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import timber.log.Timber

class CartOrderTypeViewModel(
        activityViewState: SingleLiveEvent<ActivityViewState>,
        val cartRepository: CartRepository): BaseViewModel(activityViewState) {

    val mutableState = SingleLiveEvent<OrderTypeState>()
    /**
     * Same object as mutableState, so readers and writers share one event stream.
     */
    val state = mutableState as SingleLiveEvent<OrderTypeState>
    val cart = cartRepository.cart

    init {
        viewModelScope.launch {
            // runCatching turns any load exception into an Error state instead of ending the
            // coroutine.
            val result = kotlin.runCatching { cartRepository.loadCart(false) }
            val error = result.exceptionOrNull()
            if (error != null) {
                Timber.e(error)
                // Only failures emit; a successful load sets no state.
                mutableState.value = OrderTypeState.Error(error.errorMessage())
            }
        }
    }

    fun selectOrderType(orderType: Int) {
        viewModelScope.launch {
            // Runs asynchronously, so selectOrderType returns before this finishes.
            selectOrderTypeInternal(cartRepository, orderType)
        }
    }

    sealed class OrderTypeState {
        object Idle: OrderTypeState()
        data class Error(val error: String?): OrderTypeState()
    }
}
