/*
 * Pairs a response __typename with the cart data, which is read as CartFragment2.
 */
package app.graphql

import app.menu4.CartFragment2

data class SetCartCustomField(
  val __typename: String,
  val cartFragment: CartFragment2,
)
