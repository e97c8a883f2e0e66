/*
 * Holds one typed result object made of its __typename and availableBillingMethods; equals,
 * hashCode and toString use both values, and typename returns __typename unchanged.
 */
package app.graphql

import app.menu4.StatusValue

class FetchCart(
  val __typename: String,
  val availableBillingMethods: StatusValue,
) {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FetchCart) return false
    if (__typename != other.__typename) return false
    if (availableBillingMethods != other.availableBillingMethods) return false
    return true
  }

  public override fun hashCode(): Int {
    var hash = __typename.hashCode()
    hash = hash * 31 + availableBillingMethods.hashCode()
    return hash
  }

  public override fun toString(): String = "FetchCart(__typename=${__typename}, availableBillingMethods=${availableBillingMethods})"

  /** The response's __typename. */
  val typename: String
    get() = __typename
}
