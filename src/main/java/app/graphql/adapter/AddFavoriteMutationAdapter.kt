/*
 * Reads and writes the top-level data object of the add-favorite mutation. The object holds one
 * field, addFavorite, which is handed on to FavoriteStoreAdapter through
 * nullable(objectAdapter(..., false)). Neither method opens or closes the object, so the reader
 * and writer must already be inside it.
 */
package app.graphql.adapter

import app.graphql.AddFavoriteData
import app.graphql.AddFavoriteMutationData
import app.graphql.util.Adapter
import app.graphql.util.Adapters.nullable
import app.graphql.util.Adapters.objectAdapter
import app.graphql.util.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter
import app.util.CollectionUtils.singletonList
import app.json.writeName

object AddFavoriteMutationAdapter : Adapter<AddFavoriteMutationData> {
  val RESPONSE_NAMES = singletonList("addFavorite")
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AddFavoriteMutationData {
    var addFavorite: AddFavoriteData? = null
    // Any selectName result other than 0 ends the loop. If addFavorite arrives twice, the last
    // value read wins.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> addFavorite =
          nullable(objectAdapter(FavoriteStoreAdapter, false)).fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // There is no required-field check here, so an absent addFavorite leaves null in the result.
    return AddFavoriteMutationData(addFavorite = addFavorite)
  }

  override fun write(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: AddFavoriteMutationData
  ) {
    writer.writeName("addFavorite")
    nullable(objectAdapter(FavoriteStoreAdapter, false)).write(writer, customScalarAdapters,
        value.addFavorite)
  }
}
