/*
 * Converts an image reference to and from Image6, where groupName is required and fileName is
 * optional. fromJson reads both by index in FIELDS and sends a missing groupName to missingField.
 * toJson writes groupName, then fileName.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.CustomScalarAdapters
import xc.NullableStringAdapter
import xc.StringAdapter

object MediaFileAdapter : Adapter<Image6> {
  val FIELDS = listOf("groupName", "fileName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image6 {
    var groupName: String? = null
    var fileName: String? = null
    while(true) {
      when (reader.selectName(FIELDS)) {
        0 -> groupName = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> fileName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only groupName is checked. An object holding just groupName yields an Image6 whose fileName
    // is null.
    if (groupName == null) missingField(reader, "groupName")
    return Image6(
      groupName,
      fileName,
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image6) {
    writer.name("groupName")
    StringAdapter.toJson(writer, customScalarAdapters, value.groupName)
    writer.name("fileName")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.fileName)
  }

}
