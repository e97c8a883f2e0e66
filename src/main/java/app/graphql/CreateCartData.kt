/*
 * Pairs a GraphQL __typename with the cart fragment, printed under the label CreateCart.
 */
package app.graphql

import app.menu4.CartFragment2

data class CreateCartData(
    val typename: String,
    val cartFragment: CartFragment2,
) {
    override fun toString(): String = "CreateCart(__typename=$typename, cartFragment=$cartFragment)"
}
