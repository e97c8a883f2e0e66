/*
 * Holds one GraphQL result object as its __typename string plus a CartFragment, with value
 * equality over both. The extension property at the end of the file only returns typename, so code
 * reading __typename sees that field.
 */
package app.graphql

import app.graphql.fragment.CartFragment

class AddCartItems(
    val typename: String,
    val cartFragment: CartFragment,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AddCartItems) return false
        if (__typename != other.__typename) return false
        if (cartFragment != other.cartFragment) return false
        return true
    }

    override fun hashCode(): Int {
        var result = __typename.hashCode()
        result = 31 * result + cartFragment.hashCode()
        return result
    }

    override fun toString(): String =
        "AddCartItems(__typename=$__typename, cartFragment=$cartFragment)"
}

/** The __typename under the name AddCartItems used to carry. */
val AddCartItems.__typename: String get() = typename
