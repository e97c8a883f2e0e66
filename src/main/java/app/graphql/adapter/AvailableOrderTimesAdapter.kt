/*
 * Converts the JSON object holding an "availableOrderTimes" field to and from AvailableOrderTimes,
 * handing each list element to OrderTimeSlotAdapter. Both directions build the same nested
 * wrapper, so the list itself and each of its entries may be null.
 */
package app.graphql.adapter

import app.apollo.Adapter
import app.apollo.Adapters
import app.apollo.CustomScalarAdapters
import app.graphql.AvailableOrderTime
import app.graphql.AvailableOrderTimes
import app.json.JsonReader
import app.json.JsonWriter

object AvailableOrderTimesAdapter : Adapter<AvailableOrderTimes> {
  val RESPONSE_NAMES = listOf("availableOrderTimes")

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AvailableOrderTimes
  ) {
    writer.name("availableOrderTimes")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(OrderTimeSlotAdapter, false)))).toJson(writer, customScalarAdapters,
        value.availableOrderTimes)
  }

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): AvailableOrderTimes {
    // Stays null when the response has no "availableOrderTimes" name, so an absent field and an
    // explicit JSON null give the same result.
    var availableOrderTimes: List<AvailableOrderTime?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
          0 -> {
          // If the name occurs twice, the second read replaces the first.
          availableOrderTimes = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(OrderTimeSlotAdapter, false)))).fromJson(reader, customScalarAdapters)
          continue@loop
        }
      }
      break
    }
    var builder = AvailableOrderTimes(availableOrderTimes)

    return builder
  }
}
