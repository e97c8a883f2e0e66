/*
 * Converts a FavoritesQuery to and from a JSON object holding one field, favorites, a list of
 * Favorite entries that StoreAdapter2 handles one by one.
 */
package app.graphql.adapter

import app.graphql.Favorite
import app.graphql.FavoritesQuery
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object FavoritesAdapter : a_2<FavoritesQuery> {
    val RESPONSE_NAMES: List<String> = listOf(
            "favorites"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: FavoritesQuery) {
        writer.O0("favorites")
        // This call passes true to c_2.c, while AppliedRedeemablesAdapter passes false. Here a and
        // b pass the same value, so writing and reading stay symmetric.
        c_2.b(c_2.a(c_2.b(c_2.c(StoreAdapter2, true)))).a(writer, customScalarAdapters, value.favorites)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): FavoritesQuery {
        var favorites: List<Favorite?>? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Only index 0 assigns favorites; any other result ends the loop, and favorites
                // stays null if it never matched.
                0 -> favorites = c_2.b(c_2.a(c_2.b(c_2.c(StoreAdapter2, true)))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return FavoritesQuery(
                favorites = favorites
        )
    }
}
