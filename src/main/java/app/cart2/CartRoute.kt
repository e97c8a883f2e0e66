/*
 * Serializable holder for an optional favorite order name, null when absent.
 */
package app.cart2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class CartRoute(@SerialName("favoriteOrderName") val favoriteOrderName: String? = null)
