/*
 * Reads and writes an Image7 with a required groupName and an optional fileName, looping over the
 * reader's field indices and then checking the required field.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * An adapter for [Image7]
 */
object FileGroupAdapter2 : a_2<Image7> {
  val fieldNames: List<String> = listOf("groupName", "fileName")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Image7 {
    var groupName: String? = null
    var fileName: String? = null

    loop@ while (true) {
      when (reader.E0(fieldNames)) {
        0 -> groupName = c_2.a.b(reader, customScalarAdapters)
        1 -> fileName = c_2.h.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Only groupName is checked; if missingField returns instead of throwing, the !! below throws
    // a NullPointerException, so a missing groupName never yields an Image7.
    if (groupName == null) ActionButton.missingField(reader, "groupName")

    return Image7(
        groupName = groupName!!,
        fileName = fileName
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: Image7
  ) {
    writer.O0("groupName")
    c_2.a.a(writer, customScalarAdapters, value.groupName)
    writer.O0("fileName")
    c_2.h.a(writer, customScalarAdapters, value.fileName)
  }
}
