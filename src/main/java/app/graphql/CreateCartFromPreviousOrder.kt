/*
 * Holds one GraphQL result object as a __typename string and a CartFragment, the same shape as
 * AddCartItems, with value equality over both fields.
 */
package app.graphql

import app.graphql.fragment.CartFragment

class CreateCartFromPreviousOrder(
    val typename: String,
    val cartFragment: CartFragment,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CreateCartFromPreviousOrder) return false
        // __typename is the extension at the end of the file and only returns typename, so this
        // compares typename.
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
        "CreateCartFromPreviousOrder(__typename=$__typename, cartFragment=$cartFragment)"
}

/** The __typename under the name CreateCartFromPreviousOrder used to carry. */
val CreateCartFromPreviousOrder.__typename: String get() = typename
