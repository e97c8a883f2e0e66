package ordertracking

import kotlinx.serialization.Serializable

/** An order's tracking screen: the order is followed from [orderId]. */
@Serializable
data class OrderTrackingRoute(val orderId: String)
