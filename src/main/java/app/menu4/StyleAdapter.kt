/*
 * Converts a color scheme to and from ColorScheme, with title and three hex value strings, all
 * optional. fromJson stores each string in the slot whose index selectName returns. toJson writes
 * the four names in FIELDS order.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.CustomScalarAdapters
import xc.NullableStringAdapter

object StyleAdapter : Adapter<ColorScheme> {
  val FIELDS = listOf("title", "backgroundHexValue", "textAndIconHexValue", "borderHexValue")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ColorScheme {
    var title: String? = null
    var backgroundHexValue: String? = null
    var textAndIconHexValue: String? = null
    var borderHexValue: String? = null
    // No field is required, so nothing is checked after the loop. An object holding only title
    // gives ColorScheme(title, null, null, null).
    while(true) {
      when (reader.selectName(FIELDS)) {
        0 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> backgroundHexValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> textAndIconHexValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> borderHexValue = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return ColorScheme(
      title,
      backgroundHexValue,
      textAndIconHexValue,
      borderHexValue,
    )
  }

  /**
   * The hex strings pass through as plain text, with no format check in either direction.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ColorScheme) {
    writer.name("title")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
    writer.name("backgroundHexValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.backgroundHexValue)
    writer.name("textAndIconHexValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.textAndIconHexValue)
    writer.name("borderHexValue")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.borderHexValue)
  }

}
