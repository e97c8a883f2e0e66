/*
 * Holds the Customer response object: its __typename and the parsed preference-center fragment,
 * both printed by toString.
 */
package app.graphql

import app.menu4.PreferenceCenterFragment

data class CustomerData(
		val typename:kotlin.String,
		val preferenceCenterFragment: PreferenceCenterFragment) {
	override fun toString(): String = "Customer(__typename=$typename, preferenceCenterFragment=$preferenceCenterFragment)"
}
