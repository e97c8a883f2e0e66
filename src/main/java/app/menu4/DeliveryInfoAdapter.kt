/*
 * Converts a delivery record between JSON and Delivery. The id and status are required, and the
 * driver and service fields are optional strings. fromJson fills local slots by key index, then
 * reports a missing id or status through missingField before building the result. toJson writes
 * the five names in FIELDS order.
 */
package app.menu4

import app.cart.input.OrderStatusCode
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.CustomScalarAdapters
import xc.NullableStringAdapter
import xc.StringAdapter

object DeliveryInfoAdapter : Adapter<Delivery> {
  val FIELDS = listOf("id", "status", "driverName", "driverPhoneNumber", "deliveryService")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Delivery {
    var id: String? = null
    var status: OrderStatusCode? = null
    var driverName: String? = null
    var driverPhoneNumber: String? = null
    var deliveryService: String? = null
    while(true) {
      when (reader.selectName(FIELDS)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> {
          // If nextString yields null, the !! throws here instead of reaching the UNKNOWN__
          // fallback.
          val rawStatus = reader.nextString()!!
          // Unrecognised raw values fall back to UNKNOWN__
          status = OrderStatusCode.entries.firstOrNull { it.rawValue == rawStatus } ?: OrderStatusCode.UNKNOWN__
        }
        2 -> driverName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> driverPhoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> deliveryService = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // These checks run only after the whole object is read, so the keys may come in any order.
    if (id == null) missingField(reader, "id")
    if (status == null) missingField(reader, "status")
    return Delivery(
      id,
      status,
      driverName,
      driverPhoneNumber,
      deliveryService,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Delivery) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("status")
    // Writes the enum's rawValue. A status read as UNKNOWN__ therefore goes out as UNKNOWN__'s
    // rawValue, not the unrecognised text that came in.
    writer.value(value.status.rawValue)
    writer.name("driverName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.driverName)
    writer.name("driverPhoneNumber")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.driverPhoneNumber)
    writer.name("deliveryService")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.deliveryService)
  }
}
