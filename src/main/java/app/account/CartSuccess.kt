/*
 * A CartResult subtype holding an optional CartFragment2 and an untyped errors list.
 */
package app.account

import app.menu4.CartFragment2

data class CartSuccess(
    val cart: CartFragment2?,
    val errors: List<*>?
) : CartResult() {
    override fun toString(): String = "Success(cart=$cart, errors=$errors)"
}
