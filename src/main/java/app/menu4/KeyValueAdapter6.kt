/*
 * Converts Metadatum3 to and from a JSON object with required key and value strings. fromJson
 * collects both fields by their index in names and then checks each one. toJson writes key before
 * value, using the same adapter for both.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters
import app.json.O0

object KeyValueAdapter6 : Adapter<Metadatum3> {
  private val names = listOf("key", "value")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metadatum3 {
    var key: String? = null
    var value: String? = null
    while (true) {
      // Index 0 fills key and 1 fills value, and any other index ends the loop; a repeated name
      // overwrites the earlier value.
      when (reader.selectName(names)) {
        0 -> key = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> value = Adapters.a.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Each missing field is sent on its own to vl.x7_2.b with its name, key first.
    return Metadatum3(
      key = key ?: vl.x7_2.b(reader, "key"),
      value = value ?: vl.x7_2.b(reader, "value")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Metadatum3
  ) {
    writer.O0("key")
    Adapters.a.toJson(writer, customScalarAdapters, value.key)
    writer.O0("value")
    Adapters.a.toJson(writer, customScalarAdapters, value.value)
  }
}
