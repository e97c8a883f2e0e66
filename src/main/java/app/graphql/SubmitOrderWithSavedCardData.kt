/*
 * Wraps an OrderFragment with its __typename; toString labels it SubmitOrderWithSavedCard,
 * matching the mutation's selection.
 */
package app.graphql

import app.menu4.OrderFragment

data class SubmitOrderWithSavedCardData(
  val __typename: String,
  val orderFragment: OrderFragment,
) {
  override fun toString(): String =
      "SubmitOrderWithSavedCard(__typename=${__typename}, orderFragment=$orderFragment)"
}
