/*
 * Pairs a fetched cart's __typename with its cart fragment, printed under the FetchCart label.
 */
package app.graphql

import app.menu4.CartFragment2

data class FetchCartData3(
  val __typename: String,
  val cartFragment: CartFragment2,
) {
  override fun toString(): String {
    return "FetchCart(__typename=$__typename, cartFragment=$cartFragment)"
  }
}
