/*
 * Reads and writes a WednesdaySpecial as a JSON object whose only field is description.
 */
package app.menu4

import app.ui.deals.missingField
import xc.Adapters
import xc.CustomScalarAdapters

object DescriptionAdapter5 : xc.Adapter<WednesdaySpecial> {
  /**
   * Reads named entries until selectName returns anything other than 0; a repeated description
   * entry overwrites the earlier one.
   */
  override fun fromJson(reader: app.json.JsonReader, customScalarAdapters: CustomScalarAdapters): WednesdaySpecial {
    var description: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> description = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // An absent or null description goes to missingField instead of building the object.
    return WednesdaySpecial(
      description = description ?: missingField(reader, "description")
    )

  }

  override fun toJson(writer: app.json.JsonWriter, customScalarAdapters: CustomScalarAdapters, value: WednesdaySpecial) {
    writer.name("description")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.description)
  }

  val RESPONSE_NAMES = listOf("description")
}
