/*
 * Holds a setCartTipAmount result's __typename and its CartFragment fields.
 */
package app.graphql

import app.fragment.CartFragment

data class SetCartTipAmount(
    val __typename: String,
    val cartFragment: CartFragment
)
