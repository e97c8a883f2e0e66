/*
 * Converts Image3 to and from a JSON object with a required "groupName" and an optional
 * "fileName". fromJson reads both keys in either order and checks only groupName. toJson writes
 * groupName first and fileName second, writing null for an absent fileName.
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object SelectionGroupAdapter : Adapter<Image3> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("groupName", "fileName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image3 {
    var groupName: String? = null
    var fileName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> groupName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        1 -> fileName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // fileName needs no fallback because Image3 receives it as read, so an object without
    // "fileName" still builds and only a missing groupName reaches ActionButton.missingField.
    return Image3(
      groupName = groupName ?: ActionButton.missingField(reader, "groupName"),
      fileName = fileName,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Image3,
  ) {
    writer.writeName("groupName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
    writer.writeName("fileName")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
  }
}
