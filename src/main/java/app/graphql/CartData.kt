package app.graphql

import app.menu4.CartFragment2 as CartFragment

data class CartData(
    val __typename: String,
    val cartFragment: CartFragment,
) {
    /**
     * Printed under the response field name Cart, with __typename exactly as received.
     */
    override fun toString(): String = "Cart(__typename=$typename, cartFragment=$cartFragment)"
}

/** The __typename under the name CartData used to carry. */
val CartData.typename: String get() = __typename
