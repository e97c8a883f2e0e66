/*
 * Maps an OrderDispatchStatus to and from a JSON object with nine delivery fields: drop-off
 * estimate, contact info, coordinates, id, status, driver details and delivery service. Writing
 * emits every field in RESPONSE_NAMES order. Reading accepts fields in any order, collects them
 * into local variables and then builds the record. Status travels as its raw string and is mapped
 * back to an OrderStatusCode on read. Latitude, longitude, id and status are required; the other
 * five may stay null.
 */
package app.graphql.adapter

import app.graphql.OrderDispatchStatus
import app.cart.input.OrderStatusCode
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object DeliveryInfoAdapter : a_2<OrderDispatchStatus> {
    /**
     * Each entry's index is the case number in b's when. Reordering entries without renumbering
     * the branches would store values in the wrong fields; for example, swapping positions 2 and 3
     * would exchange latitude and longitude.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "estimatedDropoffTime",
            "customerServiceContactInfo",
            "latitude",
            "longitude",
            "id",
            "status",
            "driverName",
            "driverPhoneNumber",
            "deliveryService"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OrderDispatchStatus) {
        writer.O0("estimatedDropoffTime")
        c_2.h.a(writer, customScalarAdapters, value.estimatedDropoffTime)

        writer.O0("customerServiceContactInfo")
        c_2.h.a(writer, customScalarAdapters, value.customerServiceContactInfo)

        writer.O0("latitude")
        c_2.c.a(writer, customScalarAdapters, value.latitude)

        writer.O0("longitude")
        c_2.c.a(writer, customScalarAdapters, value.longitude)

        writer.O0("id")
        c_2.a.a(writer, customScalarAdapters, value.id)

        writer.O0("status")
        // Status is written as its rawValue string rather than through a c_2 adapter, which
        // matches the string lookup in b.
        writer.H(value.status.rawValue)

        writer.O0("driverName")
        c_2.h.a(writer, customScalarAdapters, value.driverName)

        writer.O0("driverPhoneNumber")
        c_2.h.a(writer, customScalarAdapters, value.driverPhoneNumber)

        writer.O0("deliveryService")
        c_2.h.a(writer, customScalarAdapters, value.deliveryService)

    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): OrderDispatchStatus {
        var estimatedDropoffTime: String? = null
        var customerServiceContactInfo: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var id: String? = null
        var status: OrderStatusCode? = null
        var driverName: String? = null
        var driverPhoneNumber: String? = null
        var deliveryService: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> estimatedDropoffTime = c_2.h.b(reader, customScalarAdapters)
                1 -> customerServiceContactInfo = c_2.h.b(reader, customScalarAdapters)
                2 -> latitude = c_2.c.b(reader, customScalarAdapters)
                3 -> longitude = c_2.c.b(reader, customScalarAdapters)
                4 -> id = c_2.a.b(reader, customScalarAdapters)
                // The raw string is compared with each OrderStatusCode.knownValues() entry's
                // rawValue. A string with no match becomes UNKNOWN__ instead of failing. If
                // nextString() returns null, the !! throws a NullPointerException.
                5 -> status = reader.nextString()!!.let { rawValue -> 
                        OrderStatusCode.knownValues().find { knownValue -> 
                          knownValue.rawValue == rawValue
                        } ?: OrderStatusCode.UNKNOWN__
                    }
                6 -> driverName = c_2.h.b(reader, customScalarAdapters)
                7 -> driverPhoneNumber = c_2.h.b(reader, customScalarAdapters)
                8 -> deliveryService = c_2.h.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // When one of the four required fields is missing, ActionButton.missingField is called
        // with that field's JSON name. The five optional fields are passed through as read, or
        // null when absent.
        return OrderDispatchStatus(
                estimatedDropoffTime = estimatedDropoffTime,
                customerServiceContactInfo = customerServiceContactInfo,
                latitude = latitude ?: ActionButton.missingField(reader, "latitude"),
                longitude = longitude ?: ActionButton.missingField(reader, "longitude"),
                id = id ?: ActionButton.missingField(reader, "id"),
                status = status ?: ActionButton.missingField(reader, "status"),
                driverName = driverName,
                driverPhoneNumber = driverPhoneNumber,
                deliveryService = deliveryService
        )
    }
}
