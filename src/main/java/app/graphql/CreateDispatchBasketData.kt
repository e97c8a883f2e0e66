/*
 * Pairs a response's __typename with its cart fragment; toString labels it CreateDispatchBasket.
 */
package app.graphql

import app.menu4.CartFragment2

data class CreateDispatchBasketData(
  val __typename: String,
  val cartFragment: CartFragment2,
) {
  override fun toString(): String {
    return "CreateDispatchBasket(__typename=$__typename, cartFragment=$cartFragment)"
  }
}
