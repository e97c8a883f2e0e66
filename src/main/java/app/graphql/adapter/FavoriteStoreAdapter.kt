/*
 * Converts a favorited store object between JSON and AddFavoriteData, whose six fields are all
 * required. fromJson collects each field into a local as it arrives, in any order, and checks for
 * absent ones only after the object has been read. write emits the six pairs in the fixed order of
 * RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.AddFavoriteData
import app.graphql.util.Adapter
import app.graphql.util.Adapters.BooleanAdapter
import app.graphql.util.Adapters.StringAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.ui.deals.ActionButton.missingField
import app.util.CollectionUtils.asList
import app.json.writeName

object FavoriteStoreAdapter : Adapter<AddFavoriteData> {
  /**
   * The when branches below rely on this index order: index 2 is name and index 5 is available.
   * Reordering this list without renumbering the branches would put values into the wrong fields.
   */
  val RESPONSE_NAMES = asList("id", "isDefault", "name", "storeName", "restaurantId", "available")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteData {
    var id: String? = null
    var isDefault: Boolean? = null
    var name: String? = null
    var storeName: String? = null
    var restaurantId: String? = null
    var available: Boolean? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> isDefault = BooleanAdapter.fromJson(reader, customScalarAdapters)
        2 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
        3 -> storeName = StringAdapter.fromJson(reader, customScalarAdapters)
        4 -> restaurantId = StringAdapter.fromJson(reader, customScalarAdapters)
        5 -> available = BooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // A local that is still null here means its name never matched. It is passed to missingField
    // together with the reader, and the checks run in list order.
    id ?: missingField(reader, "id")
    isDefault ?: missingField(reader, "isDefault")
    name ?: missingField(reader, "name")
    storeName ?: missingField(reader, "storeName")
    restaurantId ?: missingField(reader, "restaurantId")
    available ?: missingField(reader, "available")
    return AddFavoriteData(id = id, name = name, storeName = storeName, restaurantId = restaurantId, isDefault = isDefault, available = available)
  }

  /**
   * Every field goes through a non-null adapter, which matches the required-field checks in
   * fromJson.
   */
  override fun write(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AddFavoriteData) {
    writer.writeName("id")
    StringAdapter.write(writer, customScalarAdapters, value.id)
    writer.writeName("isDefault")
    BooleanAdapter.write(writer, customScalarAdapters, value.isDefault)
    writer.writeName("name")
    StringAdapter.write(writer, customScalarAdapters, value.name)
    writer.writeName("storeName")
    StringAdapter.write(writer, customScalarAdapters, value.storeName)
    writer.writeName("restaurantId")
    StringAdapter.write(writer, customScalarAdapters, value.restaurantId)
    writer.writeName("available")
    BooleanAdapter.write(writer, customScalarAdapters, value.available)
  }
}
