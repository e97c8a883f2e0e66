/*
 * Converts ImageReference to and from a JSON object with a required groupName and an optional
 * fileName. The read loop fills fields by their index in names and stops on any other index.
 * toJson emits groupName and then fileName, so output follows the same order as names.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters
import app.json.O0

object ImageFieldsAdapter : Adapter<ImageReference> {
  private val names = listOf("groupName", "fileName")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ImageReference {
    var groupName: String? = null
    var fileName: String? = null
    while (true) {
      // Case 0 is groupName and case 1 is fileName; if a key is repeated, the last value wins.
      when (reader.selectName(names)) {
        0 -> groupName = Adapters.a.fromJson(reader, customScalarAdapters)
        1 -> fileName = Adapters.h.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Only groupName is required here, and when it is absent vl.x7_2.b is called with the reader
    // and that key.
    return ImageReference(
      groupName = groupName ?: vl.x7_2.b(reader, "groupName"),
      fileName = fileName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ImageReference
  ) {
    writer.O0("groupName")
    Adapters.a.toJson(writer, customScalarAdapters, value.groupName)
    writer.O0("fileName")
    Adapters.h.toJson(writer, customScalarAdapters, value.fileName)
  }
}
