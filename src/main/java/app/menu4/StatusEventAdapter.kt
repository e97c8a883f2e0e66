/*
 * Reads and writes CalendarStatus, a required status and an optional nextEventTime, through
 * companion helpers of an abstract adapter. read maps the status string onto CalendarStatusType by
 * rawValue, and write emits that rawValue back, so known values round-trip unchanged.
 */
package app.menu4

import app.json.JsonReader
import app.json.JsonWriter
import app.cart.input.CalendarStatusType
import xc.Adapter
import xc.Adapters
import xc.CustomScalarAdapters
import app.json.O0
import app.json.H

abstract class StatusEventAdapter : Adapter<CalendarStatus> {
  companion object {
    private val names = listOf("status", "nextEventTime")

    fun read(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CalendarStatus {
      var status: CalendarStatusType? = null
      var nextEventTime: String? = null
      while (true) {
        when (reader.selectName(names)) {
          // A string that matches no entry's rawValue becomes UNKNOWN__ instead of failing, and if
          // nextString returns null the !! throws.
          0 -> status = reader.nextString()!!.let { typeName -> CalendarStatusType.entries.firstOrNull { it.rawValue == typeName } ?: CalendarStatusType.UNKNOWN__ }
          1 -> nextEventTime = Adapters.h.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing status goes through vl.x7_2.b, while a missing nextEventTime stays null.
      return CalendarStatus(
        status = status ?: vl.x7_2.b(reader, "status"),
        nextEventTime = nextEventTime
      )
    }

    fun write(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: CalendarStatus
    ) {
      writer.O0("status")
      // An UNKNOWN__ status is written as its own rawValue, not as the unrecognised string that
      // was read.
      writer.H(value.status.rawValue)
      writer.O0("nextEventTime")
      Adapters.h.toJson(writer, customScalarAdapters, value.nextEventTime)
    }
  }
}
