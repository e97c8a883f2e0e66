/*
 * Reads and writes an OptionMetadatum as a "key" and "value" pair, both through c_2.a, with the
 * same shape as the ProductMetadatum adapter but for the option type.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object KeyValueInputAdapter : a_2<OptionMetadatum> {
  private val fieldNames = listOf("key", "value")

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OptionMetadatum,
  ) {
    writer.O0("key")
    c_2.a.a(writer, customScalarAdapters, value.key)
    writer.O0("value")
    c_2.a.a(writer, customScalarAdapters, value.value)
  }

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      OptionMetadatum {
    var key: String? = null
    var value: String? = null
    // Loops until the reader yields an index other than 0 or 1; a field seen twice keeps its last
    // value.
    while (true) {
      when (reader.E0(fieldNames)) {
        0 -> key = c_2.a.b(reader, customScalarAdapters)
        1 -> value = c_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Runs after the loop, key before value, each passing the missing field's name to x7_2.b.
    if (key == null) {
      x7_2.b(reader, "key")
    }
    if (value == null) {
      x7_2.b(reader, "value")
    }
    return OptionMetadatum(
      key = key,
      value = value,
    )
  }
}
