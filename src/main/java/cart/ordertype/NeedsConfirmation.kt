/*
 * Result asking the host to confirm a handoff mode for a restaurant.
 */
package cart.ordertype

import app.cart3.DeliveryMode

data class NeedsConfirmation(
    val handoffMode: DeliveryMode,
    val restaurantId: String?,
) : CartOrderTypeResult()
