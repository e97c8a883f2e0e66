/*
 * Wraps a possibly null FetchCart as response data. A null fetchCart hashes to 0 through Kotlin's
 * nullable hashCode, and toString labels the value Data instead of the class name.
 */
package app.graphql

import xc.r_2

class FetchCartData4(
  val fetchCart: FetchCart?,
) : r_2 {
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is FetchCartData4) return false
    if (fetchCart != other.fetchCart) return false
    return true
  }

  public override fun hashCode(): Int = fetchCart.hashCode()

  public override fun toString(): String = "Data(fetchCart=${fetchCart})"
}
