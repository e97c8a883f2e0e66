/*
 * Reads and writes MondaySpecial as a JSON object with one required "description" string.
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object DescriptionAdapter2 : Adapter<MondaySpecial> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      MondaySpecial {
    var description: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // A description that is still null, meaning the key never matched in the loop, is handed to
    // ActionButton.missingField with the field name instead of being passed on.
    return MondaySpecial(
      description = description ?: ActionButton.missingField(reader, "description"),
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MondaySpecial,
  ) {
    // Only the name and value pair is written here, with no object start or end, so the caller
    // must already have opened the enclosing object.
    writer.writeName("description")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
