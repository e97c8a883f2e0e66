/*
 * Carries a CartFragment2 with its __typename; toString labels it SetCartTimeWanted, without the
 * numeric suffix.
 */
package app.graphql

import app.menu4.CartFragment2

data class SetCartTimeWantedData2(
  val __typename: String,
  val cartFragment: CartFragment2,
) {
  override fun toString(): String =
      "SetCartTimeWanted(__typename=${__typename}, cartFragment=$cartFragment)"
}
