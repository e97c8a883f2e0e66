/*
 * Converts Image to and from a JSON object whose "groupName" is required and whose "fileName" may
 * be null or absent. fromJson gathers the keys in either order until selectName gives an unlisted
 * index, then checks only groupName. toJson writes groupName first and fileName second.
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object GroupFileNameAdapter : Adapter<Image> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("groupName", "fileName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image {
    var groupName: String? = null
    var fileName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> groupName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        1 -> fileName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // For example, {"groupName":"x"} yields Image(groupName = "x", fileName = null), while
    // {"fileName":"y"} leaves groupName null and so goes to ActionButton.missingField.
    return Image(
      groupName = groupName ?: ActionButton.missingField(reader, "groupName"),
      fileName = fileName,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Image,
  ) {
    writer.writeName("groupName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
    writer.writeName("fileName")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
  }
}
