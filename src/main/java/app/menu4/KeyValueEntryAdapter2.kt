/*
 * Converts a ProductMetadatum to and from a key/value pair: a writes "key" then "value", each
 * through c_2.a, and b collects both fields before building the object.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object KeyValueEntryAdapter2 : a_2<ProductMetadatum> {
  private val fieldNames = listOf("key", "value")

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProductMetadatum,
  ) {
    writer.O0("key")
    c_2.a.a(writer, customScalarAdapters, value.key)
    writer.O0("value")
    c_2.a.a(writer, customScalarAdapters, value.value)
  }

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      ProductMetadatum {
    var key: String? = null
    var value: String? = null
    while (true) {
      // Indexes 0 and 1 follow the order of fieldNames, so reordering that list would swap which
      // variable each value lands in.
      when (reader.E0(fieldNames)) {
        0 -> key = c_2.a.b(reader, customScalarAdapters)
        1 -> value = c_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Each field is checked on its own, so x7_2.b receives the name of whichever one is absent.
    if (key == null) {
      x7_2.b(reader, "key")
    }
    if (value == null) {
      x7_2.b(reader, "value")
    }
    return ProductMetadatum(
      key = key,
      value = value,
    )
  }
}
