/*
 * Decodes and encodes a StoreHoursRange2 whose start, end and weekday are all required strings.
 * The work sits in companion functions, so callers reach parse and write through the class name
 * without an instance. The abstract class itself adds no members.
 */
package app.menu4

import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * An adapter for [StoreHoursRange2]
 */
abstract class OpeningHoursAdapter : a_2<StoreHoursRange2> {
  companion object {
    val fieldNames: List<String> = listOf("start", "end", "weekday")

    fun parse(reader: e_2, customScalarAdapters: CustomScalarAdapters): StoreHoursRange2 {
      var start: String? = null
      var end: String? = null
      var weekday: String? = null

      loop@ while (true) {
        when (reader.E0(fieldNames)) {
          0 -> start = c_2.a.b(reader, customScalarAdapters)
          1 -> end = c_2.a.b(reader, customScalarAdapters)
          2 -> weekday = c_2.a.b(reader, customScalarAdapters)
          else -> break@loop
        }
      }

      // These checks run after the loop ends, so fields may arrive in any order; each null field
      // goes to missingField before the !! below.
      if (start == null) ActionButton.missingField(reader, "start")
      if (end == null) ActionButton.missingField(reader, "end")
      if (weekday == null) ActionButton.missingField(reader, "weekday")

      return StoreHoursRange2(
          start = start!!,
          end = end!!,
          weekday = weekday!!
      )
    }

    /**
     * Emits start, end and weekday in fieldNames order, each value written right after its name.
     */
    fun write(writer: f_2, customScalarAdapters: CustomScalarAdapters,
        value: StoreHoursRange2) {
      writer.O0("start")
      c_2.a.a(writer, customScalarAdapters, value.start)
      writer.O0("end")
      c_2.a.a(writer, customScalarAdapters, value.end)
      writer.O0("weekday")
      c_2.a.a(writer, customScalarAdapters, value.weekday)
    }
  }
}
