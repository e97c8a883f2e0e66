/*
 * Holds an updateCartItems result's __typename and its CartFragment fields.
 */
package app.graphql

import app.fragment.CartFragment

data class UpdateCartItems(
    val __typename: String,
    val cartFragment: CartFragment
)
