/*
 * Converts an Hour to and from a field-by-field JSON stream. Reading fills two locals from
 * whichever named fields arrive, in any order, and then builds the Hour; writing emits the same
 * two names in a fixed order. Both directions build the same nested adapter chain around
 * TypenameObjectAdapter for ranges, so the two chains must be changed together.
 */
package app.menu4

import app.cart.input.CalendarType
import app.json.O0
import app.json.H
import app.json.E0
import com.apollographql.apollo.api.CustomScalarAdapters

/** Reads and writes an [Hour] with its calendar type and ranges. */
object CalendarAdapter : xc.a_2<Hour> {
    val RESPONSE_NAMES = listOf("calendarType", "ranges")

    override fun b(reader: app.json.e_2, customScalarAdapters: CustomScalarAdapters): Hour {
        var calendarType: CalendarType? = null
        var ranges: List<Range?>? = null
        loop@ while (true) {
            // Indexes 0 and 1 follow the order of RESPONSE_NAMES, and any other result ends the
            // loop; a repeated field overwrites the earlier value.
            val i = reader.E0(RESPONSE_NAMES)
            when (i) {
                0 -> {
                    // The !! throws NullPointerException if the string is null, so a null
                    // calendarType never reaches the UNKNOWN__ fallback.
                    val rawValue = reader.nextString()!!
                    // Values this build does not know fall back to UNKNOWN__
                    calendarType = CalendarType.entries.firstOrNull { it.rawValue == rawValue }
                            ?: CalendarType.UNKNOWN__
                }
                1 -> ranges = xc.c_2.a(xc.c_2.b(
                        xc.c_2.c(TypenameObjectAdapter, true))).b(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        if (calendarType == null) vl.x7_2.b(reader, "calendarType")
        if (ranges == null) vl.x7_2.b(reader, "ranges")
        return Hour(calendarType, ranges)
    }

    override fun a(writer: app.json.f_2, customScalarAdapters: CustomScalarAdapters, value: Hour) {
        writer.O0("calendarType")
        writer.H(value.calendarType.rawValue)
        writer.O0("ranges")
        xc.c_2.a(xc.c_2.b(xc.c_2.c(
                TypenameObjectAdapter,
                true
        ))).i(writer, customScalarAdapters, value.ranges)
    }
}
