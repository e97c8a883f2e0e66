/*
 * Reads and writes a key/value pair as a Metadatum11, in which both the key and the value are
 * required strings.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

public object KeyValueAdapter : Adapter<Metadatum11> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Metadatum11 {
    var key: String? = null
    var value_: String? = null
    // Keys are matched by position in RESPONSE_NAMES: index 0 fills key, 1 fills value, and
    // anything else stops reading.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          key = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        1 -> {
          value_ = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    // Either string left null after the loop is replaced by a missingField call that names its
    // JSON key. value_ holds what was read from the "value" key.
    return Metadatum11(
      key = key ?: missingField(reader, "key"),
      value = value_ ?: missingField(reader, "value")
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: Metadatum11,
  ) {
    writer.name("key")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value_.key)

    writer.name("value")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value_.value)
  }

  private val RESPONSE_NAMES: List<String> = listOf("key", "value")
}
