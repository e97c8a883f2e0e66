/*
 * StoreOpenStatus case with a delivery status, optional drop-off time, contact, courier, driver
 * and id, and non-null float coordinates.
 */
package app.store2

import java.time.LocalDateTime

data class Success(
    val status: DeliveryStatus,
    val estimatedDropOffTime: LocalDateTime?,
    val customerServiceContactInfo: String?,
    val deliveryService: Courier?,
    val driverName: String?,
    val driverPhoneNumber: String?,
    val id: String?,
    val latitude: Float,
    val longitude: Float,
) : StoreOpenStatus()
