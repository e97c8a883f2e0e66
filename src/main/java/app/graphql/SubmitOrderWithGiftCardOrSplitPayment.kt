/*
 * Holds one typed result object made of its __typename and an OrderFragment; equals, hashCode and
 * toString use both values, in that order.
 */
package app.graphql

import app.menu4.OrderFragment

class SubmitOrderWithGiftCardOrSplitPayment(
  val __typename: String,
  val orderFragment: OrderFragment,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is SubmitOrderWithGiftCardOrSplitPayment) return false
    if (__typename != other.__typename) return false
    if (orderFragment != other.orderFragment) return false
    return true
  }

  public override fun hashCode(): Int {
    var hash = __typename.hashCode()
    hash = hash * 31 + orderFragment.hashCode()
    return hash
  }

  public override fun toString(): String = "SubmitOrderWithGiftCardOrSplitPayment(__typename=${__typename}, orderFragment=${orderFragment})"
}
