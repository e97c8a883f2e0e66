/*
 * Converts one order time slot between JSON and AvailableOrderTime: a nullable "day" string plus a
 * nullable list of nullable time strings.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.AvailableOrderTime
import app.json.JsonReader
import app.json.JsonWriter

object OrderTimeSlotAdapter : Adapter<AvailableOrderTime> {
  /**
   * selectName returns a position in this list, so index 0 is "day" and index 1 is "times". The
   * order here must match the when branches below.
   */
  val RESPONSE_NAMES = listOf("day", "times")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AvailableOrderTime
  ) {
    writer.name("day")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.day)
    writer.name("times")
    Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).toJson(writer, customScalarAdapters, value.times)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): AvailableOrderTime {
    var day: String? = null
    // Both start null and stay null when their name is missing. For example, {"times": [null]}
    // yields a slot with no day and a one-element list holding null.
    var times: List<String?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          day = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
          continue@loop
        }
          1 -> {
          times = Adapters.nullable(Adapters.list(Adapters.NullableStringAdapter)).fromJson(reader, customScalarAdapters)
          continue@loop
        }
      }
      break
    }
    var builder = AvailableOrderTime(day, times)

    return builder
  }
}
