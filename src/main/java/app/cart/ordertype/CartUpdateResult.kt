package app.cart.ordertype

import cart.ordertype.CartOrderTypeEvent

/**
 * What a change of the cart's handoff method came to: SuccessResult, HandoffModeFailure, or a
 * ThrowableError carrying the failure.
 */
typealias CartUpdateResult = CartOrderTypeEvent

/**
 * The server refused the handoff method for this cart (an AuthError from the mutation).
 */
object HandoffModeFailure : CartOrderTypeEvent() {
    override fun toString(): String = "HandoffModeFailure"
}
