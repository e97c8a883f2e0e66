package app.geofence2

/**
 * Whether the order with [orderOloId] was fired manually.
 */

data class OrderFiringState(
    val wasManuallyFired: Boolean,
    val orderOloId: String
)
