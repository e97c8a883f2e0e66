/*
 * Converts a TuesdaySpecial to and from one "description" field: a writes the name and then the
 * value through c_2.a, and b reads fields until one outside fieldNames ends the loop.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object DescriptionAdapter4 : a_2<TuesdaySpecial> {
  private val fieldNames = listOf("description")

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TuesdaySpecial,
  ) {
    writer.O0("description")
    c_2.a.a(writer, customScalarAdapters, value.description)
  }

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      TuesdaySpecial {
    var description: String? = null
    while (true) {
      // Index 0 matches "description" in fieldNames; any other result breaks out, and a repeated
      // field overwrites the earlier value.
      when (reader.E0(fieldNames)) {
        0 -> description = c_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    if (description == null) {
      x7_2.b(reader, "description")
    }
    return TuesdaySpecial(
      description = description,
    )
  }
}
