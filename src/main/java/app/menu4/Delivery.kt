/*
 * Carries one delivery's id, order status and optional driver and service details.
 */
package app.menu4

import app.cart.input.OrderStatusCode

data class Delivery(
    val id: String,
    val status: OrderStatusCode,
    val driverName: String?,
    val driverPhoneNumber: String?,
    val deliveryService: String?
)
