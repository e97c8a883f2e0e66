/*
 * Serializable navigation route to the deals list, carrying an optional deal id.
 */
package app.deals

import kotlinx.serialization.Serializable

@Serializable
data class DealsListRoute(
    val dealId: String? = null
)
