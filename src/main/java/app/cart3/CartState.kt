package app.cart3

import app.cart2.CartLoadLambda

/**
 * The cart screen's view of the cart in progress: Loading until the cart flow first emits, Empty
 * without a cart, else the cart with whether an operation on it is still pending.
 */
sealed class CartState {

    object Loading : CartState()

    object Empty : CartState()

    data class Loaded(val cart: InProgressCart, val isUpdating: Boolean) : CartState()

    companion object {
        fun from(cart: InProgressCart?, pendingAction: CartLoadLambda?): CartState =
            if (cart == null) Empty else Loaded(cart, pendingAction != null)
    }
}
