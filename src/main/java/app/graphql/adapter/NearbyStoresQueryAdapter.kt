/*
 * Reads and writes the top-level data of the nearby-stores query. Its one field, nearbyStores, is
 * parsed by RewardsConnectionAdapter, which reads __typename, rewinds and then reads the same
 * object again. That adapter is wrapped in objectAdapter(..., true), as the other rewinding
 * adapters are.
 */
package app.graphql.adapter

import app.graphql.NearbyStoresData
import app.graphql.NearbyStoresQueryData
import app.graphql.util.Adapter
import app.graphql.util.Adapters.nullable
import app.graphql.util.Adapters.objectAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.util.CollectionUtils.singletonList
import app.json.writeName

object NearbyStoresQueryAdapter : Adapter<NearbyStoresQueryData> {
  val RESPONSE_NAMES = singletonList("nearbyStores")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NearbyStoresQueryData {
    var nearbyStores: NearbyStoresData? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> nearbyStores =
          nullable(objectAdapter(RewardsConnectionAdapter, true)).fromJson(reader,
              customScalarAdapters)
        else -> break@loop
      }
    }
    // nearbyStores is not required; when it is absent it comes back null.
    return NearbyStoresQueryData(nearbyStores = nearbyStores)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NearbyStoresQueryData
  ) {
    writer.writeName("nearbyStores")
    // On write, a null nearbyStores goes through the same nullable wrapper used on read.
    nullable(objectAdapter(RewardsConnectionAdapter, true)).write(writer, customScalarAdapters,
        value.nearbyStores)
  }
}
