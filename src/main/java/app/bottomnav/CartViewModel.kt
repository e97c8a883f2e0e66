/*
 * Exposes the repository's cart as LiveData and, when the view model is created, starts one cart
 * load if that LiveData has no value yet.
 */
package app.bottomnav

import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import app.account.CartRepository
import app.base.BaseViewModel
import app.cart3.InProgressCart
import app.livedata.SingleEventLiveData
import kotlinx.coroutines.launch

class CartViewModel(
    activityViewState: SingleEventLiveData,
    val cartRepository: CartRepository,

    ) : BaseViewModel(activityViewState) {

    val cartState: LiveData<InProgressCart?> =
        cartRepository.cartWithRestaurant

    init {
        // Load the cart only when none is cached yet
        if (cartState.value == null) {
            // The load runs in viewModelScope, so it is cancelled if the view model is cleared
            // before it finishes.
            viewModelScope.launch {
                cartRepository.loadCart()
            }
        }
    }
}
