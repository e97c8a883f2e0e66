/*
 * A CartErrorType variant that carries only a cart subtotal display model.
 */
package app.cart2

import cart.CartSubtotalDisplayModel

public data class Default(
  val cartSubtotalDisplayModel: CartSubtotalDisplayModel
) : CartErrorType()
