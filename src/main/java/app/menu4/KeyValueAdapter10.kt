/*
 * Reads and writes a Metadatum8 pair in which both key and value are required strings, and the
 * writer emits key before value.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * An adapter for [Metadatum8]
 */
object KeyValueAdapter10 : a_2<Metadatum8> {
  val fieldNames: List<String> = listOf("key", "value")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Metadatum8 {
    var key: String? = null
    var value: String? = null

    loop@ while (true) {
      when (reader.E0(fieldNames)) {
        0 -> key = c_2.a.b(reader, customScalarAdapters)
        1 -> value = c_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // Both fields are checked only after the loop, which accepts them in any order; a null one
    // goes to missingField, and the !! below throws if that call returns.
    if (key == null) ActionButton.missingField(reader, "key")
    if (value == null) ActionButton.missingField(reader, "value")

    return Metadatum8(
          key = key!!,
          value = value!!
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: Metadatum8
  ) {
    writer.O0("key")
    c_2.a.a(writer, customScalarAdapters, value.key)
    writer.O0("value")
    c_2.a.a(writer, customScalarAdapters, value.value)
  }
}
