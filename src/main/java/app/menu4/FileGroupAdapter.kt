/*
 * Maps Image2 to and from a JSON object with a required "groupName" and an optional "fileName".
 * fromJson collects both keys in either order and then applies the ActionButton.missingField
 * fallback to groupName only. toJson writes both pairs in list order, writing null when fileName
 * is absent.
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object FileGroupAdapter : Adapter<Image2> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("groupName", "fileName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image2 {
    var groupName: String? = null
    var fileName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // groupName is read with the non-null StringAdapter and fileName with the nullable one,
        // which matches which of the two must be present when Image2 is built.
        0 -> groupName = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        1 -> fileName = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Image2(
      groupName = groupName ?: ActionButton.missingField(reader, "groupName"),
      fileName = fileName,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Image2,
  ) {
    writer.writeName("groupName")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
    writer.writeName("fileName")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
  }
}
