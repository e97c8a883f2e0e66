/*
 * Converts a store-distance entry between JSON and StoreDistance: an optional store read by
 * StoreFragmentAdapter, a required distance and a required distanceType enum. fromJson matches the
 * enum by rawValue, and write emits the enum's rawValue back. An unmatched string read as
 * UNKNOWN__ is therefore written back as UNKNOWN__'s own rawValue, not the original text.
 */
package app.graphql.adapter

import app.cart.input.DistanceType
import app.graphql.Store1Data
import app.graphql.StoreDistance
import app.graphql.util.Adapter
import app.graphql.util.Adapters.DoubleAdapter
import app.graphql.util.Adapters.nullable
import app.graphql.util.Adapters.objectAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton.missingField
import app.util.CollectionUtils.asList
import app.json.writeName
import app.json.writeString

object StoreDistanceAdapter : Adapter<StoreDistance> {
  val RESPONSE_NAMES = asList("store", "distance", "distanceType")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): StoreDistance {
    var store: Store1Data? = null
    var distance: Double? = null
    var distanceType: DistanceType? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> store = nullable(objectAdapter(StoreFragmentAdapter, true)).fromJson(reader,
            customScalarAdapters)
        1 -> distance = DoubleAdapter.fromJson(reader, customScalarAdapters)
        2 -> {
          // The !! turns a null from nextString into a NullPointerException instead of falling
          // back to UNKNOWN__.
          val rawValue = reader.nextString()!!
          // Unrecognised raw values map to UNKNOWN__
          distanceType = DistanceType.entries.find { it.rawValue == rawValue } ?: DistanceType.UNKNOWN__
        }
        else -> break@loop
      }
    }
    // store is left out of these checks and may be null; only distance and distanceType are
    // required.
    distance ?: missingField(reader, "distance")
    distanceType ?: missingField(reader, "distanceType")
    return StoreDistance(store = store, distance = distance, distanceType = distanceType)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: StoreDistance
  ) {
    writer.writeName("store")
    nullable(objectAdapter(StoreFragmentAdapter, true)).write(writer, customScalarAdapters,
        value.store)
    writer.writeName("distance")
    DoubleAdapter.write(writer, customScalarAdapters, value.distance)
    writer.writeName("distanceType")
    writer.writeString(value.distanceType.rawValue)
  }
}
