/*
 * Converts a ThursdaySpecial to and from a JSON object that has a single description field.
 * fromJson reads that field and then builds the value, and toJson writes it back under the same
 * key.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters
import app.json.O0

object DescriptionAdapter3 : Adapter<ThursdaySpecial> {
  private val names = listOf("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ThursdaySpecial {
    var description: String? = null
    // The loop runs while selectName returns 0, the index of description in names, and any other
    // result ends it; a repeated description key overwrites the earlier value.
    while (reader.selectName(names) == 0) {
      description = Adapters.a.fromJson(reader, customScalarAdapters)
    }

    // If no description was read, vl.x7_2.b(reader, "description") is called in place of the
    // field.
    return ThursdaySpecial(
      description = description ?: vl.x7_2.b(reader, "description")
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ThursdaySpecial
  ) {
    writer.O0("description")
    Adapters.a.toJson(writer, customScalarAdapters, value.description)
  }
}
