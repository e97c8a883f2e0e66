/*
 * Holds the SubmitOrderWithCreditCard response object: its __typename and the parsed order
 * fragment, both printed by toString.
 */
package app.graphql

import app.menu4.OrderFragment

data class SubmitOrderWithCreditCardData(
		val typename:kotlin.String,
		val orderFragment: OrderFragment) {
	override fun toString(): String = "SubmitOrderWithCreditCard(__typename=$typename, orderFragment=$orderFragment)"
}
