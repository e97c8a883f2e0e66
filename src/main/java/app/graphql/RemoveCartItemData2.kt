package app.graphql

import app.menu4.CartFragment2

/**
 * typename holds the response __typename. toString labels this RemoveCartItem.
 */
data class RemoveCartItemData2(
    val __typename: String,
    val cartFragment: CartFragment2,
) {
    override fun toString(): String = "RemoveCartItem(__typename=$typename, cartFragment=$cartFragment)"
}

/** The __typename under the name RemoveCartItemData2 used to carry. */
val RemoveCartItemData2.typename: String get() = __typename
