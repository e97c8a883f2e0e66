/*
 * Holds the dispatch status of one order as a value object whose equals and hashCode cover all
 * nine fields: drop-off estimate, contact info, coordinates, id, status code and driver details.
 */
package app.graphql

import app.cart.input.OrderStatusCode
import java.lang.Double.compare

class OrderDispatchStatus(
    val estimatedDropoffTime: String?,
    val customerServiceContactInfo: String?,
    val latitude: Double,
    val longitude: Double,
    val id: String,
    val status: OrderStatusCode,
    val driverName: String?,
    val driverPhoneNumber: String?,
    val deliveryService: String?,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        // Coordinates go through Double.compare, so NaN equals NaN and 0.0 differs from -0.0,
        // keeping equals in line with hashCode. The nullable strings compare equal when both are
        // null.
        return other is OrderDispatchStatus &&
            estimatedDropoffTime == other.estimatedDropoffTime &&
            customerServiceContactInfo == other.customerServiceContactInfo &&
            compare(latitude, other.latitude) == 0 &&
            compare(longitude, other.longitude) == 0 &&
            id == other.id &&
            status == other.status &&
            driverName == other.driverName &&
            driverPhoneNumber == other.driverPhoneNumber &&
            deliveryService == other.deliveryService
    }

    /**
     * A null field contributes 0 in place of a hash; each step then multiplies the running value
     * by 31 and adds the next field's hash.
     */
    override fun hashCode() =
        31 * (31 * (31 * (31 * (31 * (31 * (31 * (31 * (estimatedDropoffTime?.hashCode() ?: 0) +
            (customerServiceContactInfo?.hashCode() ?: 0)) + latitude.hashCode()) + longitude.hashCode()) +
            id.hashCode()) + status.hashCode()) + (driverName?.hashCode() ?: 0)) +
            (driverPhoneNumber?.hashCode() ?: 0)) +
            (deliveryService?.hashCode() ?: 0)

    override fun toString(): String =
        "OrderDispatchStatus(estimatedDropoffTime=$estimatedDropoffTime, customerServiceContactInfo=$customerServiceContactInfo, latitude=$latitude, longitude=$longitude, id=$id, status=$status, driverName=$driverName, driverPhoneNumber=$driverPhoneNumber, deliveryService=$deliveryService)"
}
