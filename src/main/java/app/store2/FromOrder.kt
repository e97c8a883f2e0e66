/*
 * StoreOpenStatus case with a delivery status and optional courier and driver details.
 */
package app.store2

data class FromOrder(
    val status: DeliveryStatus,
    val deliveryService: Courier?,
    val driverName: String?,
    val driverPhoneNumber: String?
) : StoreOpenStatus()
