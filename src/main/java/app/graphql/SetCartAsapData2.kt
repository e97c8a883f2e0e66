/*
 * Holds a SetCartAsap response object: its __typename and the parsed cart fragment.
 */
package app.graphql

import app.menu4.CartFragment2

data class SetCartAsapData2(
		val typename:kotlin.String,
		val cartFragment: CartFragment2) {
	override fun toString(): String = "SetCartAsap(__typename=$typename, cartFragment=$cartFragment)"
}
