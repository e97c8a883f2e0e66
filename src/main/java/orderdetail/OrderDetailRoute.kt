package orderdetail

import kotlinx.serialization.Serializable

/** A past order's detail screen: the order is read again from [orderId]. */
@Serializable
data class OrderDetailRoute(val orderId: String)
