/*
 * Decides whether reordering a past order can go ahead at once or must first ask about an existing
 * cart. tryReorder fetches the cart without validation, then either publishes
 * CartAlreadyInProgress through reorderState or calls performReorder. Fetch failures go to
 * handleError.
 */
package com.selnonex.dairyqueen.features.cart

import androidx.lifecycle.viewModelScope
import base.BaseViewModel
import kotlinx.coroutines.launch
import livedata.SingleLiveEvent
import order.Order
import repository.CartRepository
import viewstate.ActivityViewState

class CartReorderViewModel(
  activityViewState: SingleLiveEvent<ActivityViewState>,
  private val cartRepository: CartRepository,
) : BaseViewModel(activityViewState) {

  sealed class CartReorderState {
    object CartReorderLoading : CartReorderState()
    object CartReorderIdle : CartReorderState()
    data class CartAlreadyInProgress(val order: Order) : CartReorderState()
  }

  var reorderState = SingleLiveEvent<CartReorderState>()

  fun tryReorder(order: Order, forceReorder: Boolean) {
    viewModelScope.launch {
      runCatching {
        /** Only show loader if there is no cart data */
        if (cartRepository.cartLiveData.value == null) {
          showLoading()
        }
        cartRepository.fetchCart(validate = false)
      }.onSuccess {
        // The elvis binds before the comparison, so a null cart counts as 0 items. A 3-item cart
        // with forceReorder false stops here, while an empty cart or forceReorder true goes on to
        // reorder.
        if (it?.cartData?.itemCount() ?: 0 > 0 && !forceReorder) {
          hideLoading()
          reorderState.value = CartReorderState.CartAlreadyInProgress(order)
        } else {
          viewModelScope.launch {
            performReorder(order, validate = false)
          }
        }
      }.onFailure {
        handleError(it)
      }
    }
  }
}
