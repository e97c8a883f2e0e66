/*
 * Converts a Favorite to and from JSON as a __typename field plus the fields of its
 * favoriteOrderFragment. The writer emits seven fragment fields inline, including the items list
 * through ProductInputAdapter. The reader matches only __typename, then lets
 * StoreAdapter3.fromJson read the fragment from the same reader. The write list and StoreAdapter3
 * must cover the same fields for a round trip to hold.
 */
package app.graphql.adapter

import app.graphql.Favorite
import app.menu4.ProductInputAdapter
import app.menu4.StoreAdapter3
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object StoreAdapter2 : a_2<Favorite> {
    /**
     * Only __typename is read in this adapter's loop; everything else is left to StoreAdapter3.
     */
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Favorite) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)

        val favoriteOrderFragment = value.favoriteOrderFragment
        writer.O0("id")
        c_2.a.a(writer, customScalarAdapters, favoriteOrderFragment.id)
        writer.O0("isDefault")
        c_2.f.a(writer, customScalarAdapters, favoriteOrderFragment.isDefault)
        writer.O0("name")
        c_2.a.a(writer, customScalarAdapters, favoriteOrderFragment.name)
        writer.O0("storeName")
        c_2.a.a(writer, customScalarAdapters, favoriteOrderFragment.storeName)
        writer.O0("restaurantId")
        c_2.a.a(writer, customScalarAdapters, favoriteOrderFragment.restaurantId)
        writer.O0("available")
        c_2.f.a(writer, customScalarAdapters, favoriteOrderFragment.available)
        writer.O0("items")
        // items is written through a chain of c_2 wrappers around ProductInputAdapter. It is the
        // only field here written with method i rather than a.
        c_2.a(c_2.b(c_2.c(ProductInputAdapter, false))).i(writer, customScalarAdapters, favoriteOrderFragment.items)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Favorite {
        var typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // The steps run in this order: the typename loop, then reader.F0(), then
        // StoreAdapter3.fromJson. This matches the other typename-plus-fragment adapters in this
        // package.
        reader.F0()
        val favoriteOrderFragment = StoreAdapter3.fromJson(reader, customScalarAdapters)

        // A missing __typename is handed to ActionButton.missingField with its JSON name.
        return Favorite(
                typename = typename ?: ActionButton.missingField(reader, "__typename"),
                favoriteOrderFragment = favoriteOrderFragment
        )
    }
}
