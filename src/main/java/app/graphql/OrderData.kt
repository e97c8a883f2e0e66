/*
 * Holds an Order response object: its __typename and the parsed order fragment.
 */
package app.graphql

import app.menu4.OrderFragment

data class OrderData(
		val typename:kotlin.String,
		val orderFragment: OrderFragment) {
	override fun toString(): String = "Order(__typename=$typename, orderFragment=$orderFragment)"
}
