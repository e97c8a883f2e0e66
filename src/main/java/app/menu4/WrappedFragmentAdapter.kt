/*
 * Converts an object to CompanyDispatchHours, pairing __typename with fragment data that
 * StatusEventAdapter reads and writes. fromJson reads __typename, rewinds, and then lets
 * StatusEventAdapter.read parse the same object; toJson writes __typename and hands the same
 * writer to StatusEventAdapter.write.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.missingField
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters

public object WrappedFragmentAdapter : Adapter<CompanyDispatchHours> {
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CompanyDispatchHours {
    var typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> {
          typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
        }
        else -> break
      }
    }
    reader.rewind()
    // Unlike the other wrappers here, this one passes the rewound reader to the fragment reader
    // directly, without app.json.e_2.of.
    val _fragment = StatusEventAdapter.read(reader, customScalarAdapters)

    return CompanyDispatchHours(typename ?: missingField(reader, "__typename"), _fragment)
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value_: CompanyDispatchHours,
  ) {
    writer.name("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value_.typename)

    // Initialises the fragment adapter before it writes the fragment.
    StatusEventAdapter.RESPONSE_NAMES
    // StatusEventAdapter.write puts the fragment's keys into this same object, right after
    // __typename.
    StatusEventAdapter.write(writer, customScalarAdapters, value_.calendarStatusFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
