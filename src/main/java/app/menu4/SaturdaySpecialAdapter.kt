/*
 * Converts a SundaySpecial to and from a JSON object that has one required description field.
 * fromJson reads the field and then builds the value, and toJson writes it back under the same
 * key.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters
import app.json.O0

object SaturdaySpecialAdapter : Adapter<SundaySpecial> {
  private val names = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SundaySpecial {
    var description: String? = null
    // Reading continues only while selectName returns 0, and a repeated description key overwrites
    // the earlier value.
    while (reader.selectName(names) == 0) {
      description = Adapters.a.fromJson(reader, customScalarAdapters)
    }

    // With no description read, vl.x7_2.b(reader, "description") is called for the field.
    return SundaySpecial(
      description = description ?: vl.x7_2.b(reader, "description")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SundaySpecial
  ) {
    writer.O0("description")
    Adapters.a.toJson(writer, customScalarAdapters, value.description)
  }
}
