/*
 * Reads and writes an AvailableBillingMethod2 made of an optional id and a required ProductType,
 * which travels as the enum's raw string.
 */
package app.menu4

import app.cart.input.ProductType
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

public object ProductTypeAdapter : Adapter<AvailableBillingMethod2> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      AvailableBillingMethod2 {
    var id: String? = null
    var type: ProductType? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          // The string is taken straight from the reader, and the !! throws if nextString returns
          // null.
          val __type = reader.nextString()!!
          // Looks through every ProductType constant for a matching rawValue; any string that
          // matches none of them yields UNKNOWN__ instead of failing.
          type = ProductType.values().find { it.rawValue == __type }?: ProductType.UNKNOWN__
        }
        else -> break
      }
    }
    // type is required: if the key never appeared, missingField is called with "type".
    return AvailableBillingMethod2(
      id = id,
      type = type ?: missingField(reader, "type")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: AvailableBillingMethod2,
  ) {
    writer.name("id")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters,
      value_.id)

    writer.name("type")
    // Written from rawValue, so a decoded UNKNOWN__ is written back as UNKNOWN__'s own raw string.
    writer.value(value_.type.rawValue)
  }

  private val RESPONSE_NAMES: List<String> = listOf("id", "type")
}
