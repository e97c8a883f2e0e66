/*
 * Holds one CreateDispatchBasketWithAddressId response object: its __typename and the parsed cart
 * fragment.
 */
package app.graphql

import app.menu4.CartFragment2

data class CreateDispatchBasketWithAddressIdData(
		val typename:kotlin.String,
		val cartFragment: CartFragment2) {
	override fun toString(): String = "CreateDispatchBasketWithAddressId(__typename=$typename, cartFragment=$cartFragment)"
}
