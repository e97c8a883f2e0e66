/*
 * Converts FavoriteDeleteData to and from the reader and writer types, reading and writing its
 * Boolean deleteFavorite with c_2.f.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.graphql.FavoriteDeleteData
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object DeleteFavoriteMutationAdapter : a_2<FavoriteDeleteData> {
    val RESPONSE_NAMES = listOf(
        "deleteFavorite",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): FavoriteDeleteData {
        var _deleteFavorite: Boolean? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> _deleteFavorite = c_2.f.b(reader, customScalarAdapters)
                else -> break
            }
        }
        val deleteFavorite = _deleteFavorite

        // When deleteFavorite was never read, or was read as null, x7_2.b is called with the
        // reader and the field name instead of building the result with null.
        return FavoriteDeleteData(
            deleteFavorite ?: x7_2.b(reader, "deleteFavorite")
        )
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: FavoriteDeleteData) {
        writer.O0("deleteFavorite")
        c_2.f.a(writer, customScalarAdapters, value.deleteFavorite)
    }
}
