/*
 * Reads and writes Range2, a __typename plus an opening-hours fragment stored in the same JSON
 * object. Reading takes __typename, rewinds with F0 and passes the object to
 * OpeningHoursAdapter.parse, then requires __typename.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

public object TypedWrapperAdapter : a_2<Range2> {
  public override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      Range2 {
    var typename: String? = null
    while (reader.E0(RESPONSE_NAMES) == 0) {
      typename = c_2.a.b(reader, customScalarAdapters)
    }
    // Rewind so the fragment is read from the start of the same object
    reader.F0()
    val fragment = OpeningHoursAdapter.parse(reader, customScalarAdapters)

    if (typename == null) {
      x7_2.b(reader, "__typename")
      throw NullPointerException()
    }
    return Range2(typename = typename, fragment = fragment)
  }

  public override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: Range2
  ) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.typename)

    // OpeningHoursAdapter.write emits the fragment fields into the same object right after
    // __typename.
    OpeningHoursAdapter.write(writer, customScalarAdapters, value.fragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf("__typename")
}
