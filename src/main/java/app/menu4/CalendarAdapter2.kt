/*
 * Converts MonthDate to and from its two keys. a writes calendarType as its raw value and then
 * ranges, and b reads them back in any order before checking that both are present.
 */
package app.menu4

import app.cart.input.CalendarType
import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object CalendarAdapter2 : a_2<MonthDate> {
    @JvmField
    val RESPONSE_NAMES = listOf("calendarType", "ranges")

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: MonthDate,
    ) {
        writer.O0("calendarType")
        writer.H(value.calendarType.rawValue)

        writer.O0("ranges")
        // b builds the same adapter chain over TypedWrapperAdapter, so ranges are written and read
        // in one format.
        c_2.a(c_2.b(c_2.c(TypedWrapperAdapter, true))).i(writer, customScalarAdapters, value.ranges)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): MonthDate {
        var calendarType: CalendarType? = null
        var ranges: List<TypedWrapper?>? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // The !! below throws if nextString returns null, so a null calendarType value is
                // not mapped to UNKNOWN__.
                0 -> {
                    // Unrecognised raw values map to UNKNOWN__
                    val rawValue = reader.nextString()!!
                    calendarType = CalendarType.values().find { it.rawValue == rawValue } ?: CalendarType.UNKNOWN__
                }
                1 -> ranges = c_2.a(c_2.b(c_2.c(TypedWrapperAdapter, true))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return MonthDate(
            calendarType = calendarType ?: x7_2.b(reader, "calendarType"),
            ranges = ranges ?: x7_2.b(reader, "ranges")
        )
    }
}
