/*
 * Converts DeliveryAddress2 to and from a JSON object whose five address fields are all optional
 * strings. fromJson reads the keys in any order and stores each one through NullableStringAdapter.
 * It builds the object once selectName returns an index outside the listed branches, and any field
 * that never appeared stays null. toJson writes the same five names in a fixed order, each
 * followed by its value, and writes null where a part is absent.
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.json.writeName

object AddressInputAdapter : Adapter<DeliveryAddress2> {
  /**
   * The index that selectName returns picks the branch in fromJson, so "zipCode" must stay third
   * to reach branch 2.
   */
  private val RESPONSE_NAMES: List<String> = listOf<String>("streetAddress", "city", "zipCode",
      "specialInstructions", "building")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      DeliveryAddress2 {
    var streetAddress: String? = null
    var city: String? = null
    var zipCode: String? = null
    var specialInstructions: String? = null
    var building: String? = null
    // Every field is optional, so no missing-field check follows the loop: an object holding only
    // "city" yields an address whose other four fields are null.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> streetAddress = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> city = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> zipCode = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> specialInstructions = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> building = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return DeliveryAddress2(
      streetAddress = streetAddress,
      city = city,
      zipCode = zipCode,
      specialInstructions = specialInstructions,
      building = building,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: DeliveryAddress2,
  ) {
    writer.writeName("streetAddress")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.streetAddress)
    writer.writeName("city")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.city)
    writer.writeName("zipCode")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.zipCode)
    writer.writeName("specialInstructions")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.specialInstructions)
    writer.writeName("building")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.building)
  }
}
