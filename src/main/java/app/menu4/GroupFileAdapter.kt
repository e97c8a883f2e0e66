/*
 * Reads and writes Image4 as a JSON object with groupName and fileName. read collects both keys in
 * one pass, requiring groupName but allowing fileName to be absent or null. write always emits
 * both names, and fileName may be written as null.
 */
package app.menu4

import app.adapters.Adapter
import app.adapters.Adapters
import app.adapters.CustomScalarAdapters
import app.collections.CollectionUtils
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object GroupFileAdapter : Adapter<Image4> {
  val RESPONSE_NAMES = CollectionUtils.asList(arrayOf("groupName",
      "fileName"))

  override fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Image4 {
    var groupName: String? = null
    var fileName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> groupName = Adapters.StringAdapter.read(reader, customScalarAdapters)
        // fileName goes through the nullable adapter, so a JSON null is accepted and stored as
        // null.
        1 -> fileName = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only groupName is checked; a missing fileName just leaves Image4.fileName null.
    if (groupName == null) {
      ActionButton.missingField(reader, "groupName")
      throw NullPointerException()
    }

    return Image4(
      groupName = groupName,
      fileName = fileName
    )
  }

  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Image4) {
    writer.writeName("groupName")
    Adapters.StringAdapter.write(writer, customScalarAdapters, value.groupName)
    // fileName's name is written even when its value is null.
    writer.writeName("fileName")
    Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value.fileName)
  }
}
