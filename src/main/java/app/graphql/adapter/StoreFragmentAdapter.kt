/*
 * Converts a store object between JSON and Store1Data, which is a __typename plus a restaurant
 * fragment read and written by StoreAdapter2. fromJson reads __typename, rewinds, and lets
 * StoreAdapter2.read go over the same object again. write emits __typename and then lets
 * StoreAdapter2.write add the fragment's fields as siblings in that object.
 */
package app.graphql.adapter

import app.graphql.Store1Data
import app.graphql.util.Adapter
import app.graphql.util.Adapters.StringAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.menu4.StoreAdapter2
import app.ui.deals.ActionButton.missingField
import app.util.CollectionUtils.singletonList
import app.json.writeName

object StoreFragmentAdapter : Adapter<Store1Data> {
  val RESPONSE_NAMES = singletonList("__typename")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Store1Data {
    var __typename: String? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.rewind()
    val restaurantFragment = StoreAdapter2.read(reader, customScalarAdapters)
    // This check runs after the fragment pass, so the fragment is read even when __typename never
    // appeared.
    __typename ?: missingField(reader, "__typename")
    return Store1Data(__typename = __typename, restaurantFragment = restaurantFragment)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Store1Data
  ) {
    writer.writeName("__typename")
    StringAdapter.write(writer, customScalarAdapters, value.__typename)
    StoreAdapter2.write(writer, customScalarAdapters, value.restaurantFragment)
  }
}
