package app.support

import app.cart3.Cart

/**
 * A dispatch cart call that succeeded (DispatchRepository: the cart created for a delivery
 * address or for a recent address, or updated with delivery details or a tip): [cart] is the cart
 * the server returned. [ResultState.status] reads it as Success.
 */
class DealsDetailViewState(val cart: Cart) : ResultState() {

    /** The same cart under the name the cart creation reads it by. */
    val value: Cart get() = cart
}
