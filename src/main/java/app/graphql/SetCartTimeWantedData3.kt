/*
 * Pairs a __typename with a cart fragment; toString labels the result SetCartTimeWanted.
 */
package app.graphql

import app.menu4.CartFragment2 as CartFragment

data class SetCartTimeWantedData3(
    val typename: String,
    val cartFragment: CartFragment,
) {
    override fun toString(): String = "SetCartTimeWanted(__typename=$typename, cartFragment=$cartFragment)"
}
