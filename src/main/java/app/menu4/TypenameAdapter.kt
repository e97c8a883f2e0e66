/*
 * Builds Store from a JSON object in two passes. The first loop picks out "__typename", then the
 * reader is rewound and StoreAdapter2 parses the whole object into the restaurant fragment. toJson
 * writes __typename and then hands the same writer to StoreAdapter2.write.
 */
package app.menu4

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton
import app.json.writeName

object TypenameAdapter : Adapter<Store> {
  private val RESPONSE_NAMES: List<String> = listOf<String>("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Store {
    var __typename: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = Adapters.StringAdapter.fromJson(reader, customScalarAdapters) as String?
        else -> break
      }
    }
    // The fragment reads the same object again
    reader.rewind()
    // This runs before the __typename check in the constructor call below, so an object that lacks
    // "__typename" is still parsed by StoreAdapter2 before missingField is reached.
    val restaurantFragment = StoreAdapter2.fromJson(reader, customScalarAdapters)
    return Store(
      __typename = __typename ?: ActionButton.missingField(reader, "__typename"),
      restaurantFragment = restaurantFragment,
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Store,
  ) {
    writer.writeName("__typename")
    Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    StoreAdapter2.write(writer, customScalarAdapters, value.restaurantFragment)
  }
}
