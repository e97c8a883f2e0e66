/*
 * Converts a Metadatum4 to and from a JSON object holding key and value strings, both required
 * when reading.
 */
package app.menu4

import app.ui.deals.missingField
import xc.Adapters
import xc.CustomScalarAdapters

object KeyValueAdapter7 : xc.Adapter<Metadatum4> {
  override fun fromJson(reader: app.json.JsonReader, customScalarAdapters: CustomScalarAdapters): Metadatum4 {
    var key: String? = null
    var value: String? = null

    while (true) {
      // Entries may arrive in either order; the loop stops once selectName returns neither 0 nor
      // 1.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Example: {"key":"size"} leaves value null, so value goes to missingField.
    return Metadatum4(
      key = key ?: missingField(reader, "key"),
      value = value ?: missingField(reader, "value")
    )

  }

  override fun toJson(writer: app.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metadatum4) {
    writer.name("key")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.name("value")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }

  /**
   * Index order here must match the when branches in fromJson.
   */
  val RESPONSE_NAMES = listOf("key", "value")
}
