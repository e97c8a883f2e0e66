/*
 * Reads and writes Metadatum as a JSON object with two required strings, "key" and "value".
 * fromJson accepts them in either order and falls back to ActionButton.missingField for whichever
 * one never matched. toJson writes them in list order.
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object KeyValueEntryAdapter : Adapter<Metadatum> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("key", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metadatum {
    var key: String? = null
    var value: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        1 -> value = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    return Metadatum(
      key = key ?: ActionButton.missingField(reader, "key"),
      value = value ?: ActionButton.missingField(reader, "value"),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Metadatum,
  ) {
    writer.writeName("key")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.key)
    writer.writeName("value")
    // In toJson the parameter is itself named value, so value.value reads the entry's value string
    // and value.key reads its key.
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.value)
  }
}
