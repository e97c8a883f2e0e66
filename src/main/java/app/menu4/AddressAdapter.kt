/*
 * Converts a delivery address between JSON and DeliveryAddress, with all eight fields as optional
 * strings. fromJson matches each key against FIELDS and stores the string in the slot at that
 * index. toJson writes the same eight names back in FIELDS order.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.CustomScalarAdapters
import xc.NullableStringAdapter

object AddressAdapter : Adapter<DeliveryAddress> {
  /**
   * The position of each name here is the branch index in fromJson, so inserting a name shifts
   * every later branch.
   */
  val FIELDS = listOf("streetAddress", "building", "city", "state", "zipCode", "country", "specialInstructions",
      "phoneNumber")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeliveryAddress {
    var streetAddress: String? = null
    var building: String? = null
    var city: String? = null
    var state: String? = null
    var zipCode: String? = null
    var country: String? = null
    var specialInstructions: String? = null
    var phoneNumber: String? = null
    // Loops until selectName returns an index outside 0..7. A key seen twice keeps its last value,
    // and a key never seen stays null, so an empty object yields an address of eight nulls.
    while(true) {
      when (reader.selectName(FIELDS)) {
        0 -> streetAddress = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> building = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> city = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> state = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> zipCode = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        5 -> country = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        6 -> specialInstructions = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        7 -> phoneNumber = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeliveryAddress(
      streetAddress,
      building,
      city,
      state,
      zipCode,
      country,
      specialInstructions,
      phoneNumber,
    )
  }

  /**
   * Writes only name/value pairs and never opens or closes the object, so the caller must do that.
   * All eight names are written even when their values are null.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeliveryAddress) {
    writer.name("streetAddress")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
    writer.name("building")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.building)
    writer.name("city")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.name("state")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.state)
    writer.name("zipCode")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
    writer.name("country")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.country)
    writer.name("specialInstructions")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.specialInstructions)
    writer.name("phoneNumber")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.phoneNumber)
  }
}
