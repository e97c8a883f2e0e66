/*
 * Converts Metadatum2, a pair of strings, to and from JSON, and both parts are required. fromJson
 * reads them in either order and sends whichever one stayed null to ActionButton.missingField
 * under its own name. toJson writes "key" before "value".
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object KeyValueAdapter3 : Adapter<Metadatum2> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("key", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metadatum2
      {
    var key: String? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        1 -> value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // key is checked before value, so when both are absent the call naming "key" is made first.
    return Metadatum2(
      key = key ?: ActionButton.missingField(reader, "key"),
      value = value ?: ActionButton.missingField(reader, "value"),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Metadatum2,
  ) {
    writer.writeName("key")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.writeName("value")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
