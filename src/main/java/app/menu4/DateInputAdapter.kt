/*
 * Reads and writes a month, day and year between an Apollo stream and DisplayedExpirationDate. b
 * matches keys against DATE_KEYS and a writes the same three keys in the same order. Unlike
 * CartAdapter, no field is required: a key that never appears stays null and goes straight to the
 * constructor.
 */
package app.menu4

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object DateInputAdapter : a_2<DisplayedExpirationDate> {
    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): DisplayedExpirationDate {
        var month: String? = null
        var day: String? = null
        var year: String? = null
        while (true) {
            // Branches 0, 1 and 2 follow DATE_KEYS order. Any other index returns, and a repeated
            // key keeps its last value.
            when (reader.E0(DATE_KEYS)) {
                0 -> month = c_2.h.b(reader, customScalarAdapters)
                1 -> day = c_2.h.b(reader, customScalarAdapters)
                2 -> year = c_2.h.b(reader, customScalarAdapters)
                else -> return DisplayedExpirationDate(month, day, year)
            }
        }
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: DisplayedExpirationDate
    ) {
        writer.O0("month")
        c_2.h.a(writer, customScalarAdapters, value.month)
        writer.O0("day")
        c_2.h.a(writer, customScalarAdapters, value.day)
        writer.O0("year")
        c_2.h.a(writer, customScalarAdapters, value.year)
    }

    /**
     * Order must match the branches in b: "month" at 0, "day" at 1, "year" at 2.
     */
    val DATE_KEYS = b_2.j("month", "day", "year")
}
