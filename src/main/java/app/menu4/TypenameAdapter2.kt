/*
 * Reads and writes a BusinessHoursStatus, which pairs __typename with a CalendarStatus fragment. b
 * first scans only for __typename, then passes the same reader to StatusEventAdapter.parse to fill
 * the fragment. a mirrors this by writing __typename and then letting StatusEventAdapter.write add
 * the fragment's fields to the same output.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * An adapter for [BusinessHoursStatus]
 */
object TypenameAdapter2 : a_2<BusinessHoursStatus> {
  val fieldNames: List<String> = listOf("__typename")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      BusinessHoursStatus {
    var typename: String? = null
    var calendarStatusFragment: CalendarStatus? = null
    loop@ while (true) {
      when (reader.E0(fieldNames)) {
        0 -> typename = c_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // F0 is called on the reader between the typename scan and the fragment parse, and the
    // __typename check waits until both are done.
    reader.F0()
    calendarStatusFragment = StatusEventAdapter.parse(reader, customScalarAdapters)

    if (typename == null) ActionButton.missingField(reader, "__typename")

    return BusinessHoursStatus(
        typename = typename!!,
        calendarStatusFragment = calendarStatusFragment
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: BusinessHoursStatus
  ) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.typename)
    StatusEventAdapter.write(writer, customScalarAdapters, value.calendarStatusFragment)
  }
}
