/*
 * Converts ImageRef to and from a JSON object with a required groupName and an optional fileName.
 * fromJson stores each field by its index in names until selectName returns any other value, and
 * then builds the object. toJson writes both fields in the order of names.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters
import app.json.O0

object ImageAdapter : Adapter<ImageRef> {
  private val names = listOf("groupName", "fileName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ImageRef {
    var groupName: String? = null
    var fileName: String? = null
    while (true) {
      // Index 0 maps to groupName and 1 to fileName; a later duplicate key replaces the earlier
      // value.
      when (reader.selectName(names)) {
        0 -> groupName = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> fileName = Adapters.h.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // A missing fileName stays null, but a missing groupName goes through vl.x7_2.b.
    return ImageRef(
      groupName = groupName ?: vl.x7_2.b(reader, "groupName"),
      fileName = fileName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImageRef
  ) {
    writer.O0("groupName")
    Adapters.a.toJson(writer, customScalarAdapters, value.groupName)
    writer.O0("fileName")
    Adapters.h.toJson(writer, customScalarAdapters, value.fileName)
  }
}
