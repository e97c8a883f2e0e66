/*
 * Pairs a GraphQL __typename with a CartFragment2 value for an AddFavoriteItemsToCart result;
 * equals and hashCode combine both values.
 */
package app.graphql

import app.menu4.CartFragment2

class AddFavoriteItemsToCart(
  val typename: String,
  val cartFragment: CartFragment2,
) {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is AddFavoriteItemsToCart) return false

    // __typename here is the extension property at the bottom of the file, which returns typename,
    // so this compares the constructor's typename values.
    if (__typename != other.__typename) return false
    if (cartFragment != other.cartFragment) return false

    return true
  }

  override fun hashCode(): Int {
    var result = __typename.hashCode()
    result = 31 * result + cartFragment.hashCode()
    return result
  }

  override fun toString() =
      "AddFavoriteItemsToCart(__typename=$__typename, cartFragment=$cartFragment)"
}

/** The __typename under the name AddFavoriteItemsToCart used to carry. */
val AddFavoriteItemsToCart.__typename: String get() = typename
