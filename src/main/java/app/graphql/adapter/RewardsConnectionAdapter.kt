/*
 * Converts a nearby-stores connection between JSON and NearbyStoresData, which is a __typename
 * plus a fragment read by NodesAdapter.readNodes. fromJson reads __typename, rewinds to the
 * object's start and lets the fragment reader go over the same object again. write emits
 * __typename and only the fragment's nodes list.
 */
package app.graphql.adapter

import app.graphql.NearbyStoresData
import app.graphql.util.Adapter
import app.graphql.util.Adapters.StringAdapter
import app.graphql.util.Adapters.list
import app.graphql.util.Adapters.nullable
import app.graphql.util.Adapters.objectAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.menu4.NodeAdapter
import app.menu4.NodesAdapter
import app.ui.deals.ActionButton.missingField
import app.util.CollectionUtils.singletonList
import app.json.writeName

object RewardsConnectionAdapter : Adapter<NearbyStoresData> {
  val RESPONSE_NAMES = singletonList("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NearbyStoresData {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Without this rewind, readNodes would begin where the __typename pass stopped and could miss
    // nodes placed before __typename.
    reader.rewind()
    val distanceToStoreConnectionFragment = NodesAdapter.readNodes(reader, customScalarAdapters)
    __typename ?: missingField(reader, "__typename")
    return NearbyStoresData(__typename = __typename, distanceToStoreConnectionFragment =
        distanceToStoreConnectionFragment)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: NearbyStoresData
  ) {
    writer.writeName("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)
    // Only nodes is written from the fragment. Each list entry may be null and is written through
    // NodeAdapter.
    writer.writeName("nodes")
    nullable(list(nullable(objectAdapter(NodeAdapter, false)))).write(writer,
        customScalarAdapters, value.distanceToStoreConnectionFragment.nodes)
  }
}
