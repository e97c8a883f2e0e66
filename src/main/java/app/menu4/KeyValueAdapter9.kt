/*
 * Converts a pair of required strings to and from Metadatum5. fromJson fills key and value by
 * their index in KEYS, then sends whichever is still null to missingField, key first. toJson
 * writes key, then value.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.CustomScalarAdapters
import xc.StringAdapter

object KeyValueAdapter9 : Adapter<Metadatum5> {
  val KEYS = listOf("key", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metadatum5 {
    var key: String? = null
    var value: String? = null

    while (true) {
      when (reader.selectName(KEYS)) {
        0 -> key = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> value = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Both checks follow the loop, so the pair may arrive as value then key. A duplicate name
    // keeps its last string.
    if (key == null) {
      missingField(reader, "key")
    }

    if (value == null) {
      missingField(reader, "value")
    }

    return Metadatum5(
      key = key,
      value = value
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Metadatum5) {
    writer.name("key")
    StringAdapter.toJson(writer, customScalarAdapters, value.key)

    writer.name("value")
    StringAdapter.toJson(writer, customScalarAdapters, value.value)

  }
}
