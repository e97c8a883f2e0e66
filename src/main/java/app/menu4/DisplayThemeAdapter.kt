/*
 * Converts a CustomDealTag2 to and from reader and writer form. b fills three nullable locals from
 * the reader until an index outside the listed fields comes back, then builds the object. a writes
 * the same three names in the same order. None of the fields is checked after the loop, so a field
 * that never arrives stays null.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * An adapter for [CustomDealTag2]
 */
object DisplayThemeAdapter : a_2<CustomDealTag2> {
  val fieldNames: List<String> = listOf("displayName", "colorScheme", "icon")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      CustomDealTag2 {
    var displayName: String? = null
    var colorScheme: ColorScheme? = null
    var icon: Icon2? = null

    loop@ while (true) {
      // Each branch number equals the position of its name in fieldNames, so reordering that list
      // without the branches would store values into the wrong fields.
      when (reader.E0(fieldNames)) {
        0 -> displayName = c_2.h.b(reader, customScalarAdapters)
        1 -> colorScheme =
            c_2.b(c_2.c(StyleAdapter, false)).b(reader, customScalarAdapters)
        2 -> icon =
            c_2.b(c_2.c(MediaAdapter, false)).b(reader, customScalarAdapters)
        else -> break@loop
      }
    }


    return CustomDealTag2(
        displayName = displayName,
        colorScheme = colorScheme,
        icon = icon
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: CustomDealTag2
  ) {
    writer.O0("displayName")
    c_2.h.a(writer, customScalarAdapters, value.displayName)
    writer.O0("colorScheme")
    c_2.b(c_2.c(StyleAdapter, false)).a(writer, customScalarAdapters,
        value.colorScheme)
    writer.O0("icon")
    c_2.b(c_2.c(MediaAdapter, false)).a(writer, customScalarAdapters,
        value.icon)
  }
}
