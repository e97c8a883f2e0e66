/*
 * Maps a JSON object with mime and path keys to Icon2 and back; both fields are optional strings.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

public object MediaAdapter : Adapter<Icon2> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Icon2 {
    var mime: String? = null
    var path: String? = null

    // Index 0 reads mime, 1 reads path, and any other index stops the loop; a repeated key keeps
    // its last value.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> mime = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> path = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // No field is required, so an object with neither key gives an Icon2 whose two fields are both
    // null.
    return Icon2(
      mime = mime,
      path = path
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: Icon2,
  ) {
    writer.name("mime")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value_.mime)

    writer.name("path")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value_.path)
  }

  private val RESPONSE_NAMES: List<String> = listOf("mime", "path")
}
