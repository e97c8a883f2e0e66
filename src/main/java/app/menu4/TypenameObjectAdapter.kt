/*
 * Builds StoreHoursRange in the same two passes. A first loop takes "__typename", the reader is
 * rewound, and OpeningHoursAdapter parses the whole object into the fragment stored as
 * storeHoursRangeFragment. toJson writes __typename and then passes the same writer and
 * value.openingHoursFragment to OpeningHoursAdapter.write.
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object TypenameObjectAdapter : Adapter<StoreHoursRange> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      StoreHoursRange {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // The fragment reads the same object again
    reader.rewind()
    // The fragment is parsed before the __typename fallback below is evaluated, so an object
    // without "__typename" goes through OpeningHoursAdapter first.
    val openingHoursFragment = OpeningHoursAdapter.fromJson(reader, customScalarAdapters)
    return StoreHoursRange(
      __typename = __typename ?: ActionButton.missingField(reader, "__typename"),
      storeHoursRangeFragment = openingHoursFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoreHoursRange,
  ) {
    writer.writeName("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written for the fragment here, so its output follows the __typename pair in the
    // same object rather than sitting under a key of its own.
    OpeningHoursAdapter.write(writer, customScalarAdapters, value.openingHoursFragment)
  }
}
