/*
 * Converts AddFavoriteItemsToCartData to and from the reader and writer types. Its one field,
 * addFavoriteItemsToCart, is delegated to FavoriteItemsPayloadAdapter, which in turn reads the
 * __typename and the cart fragment.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.graphql.AddFavoriteItemsToCart
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.AddFavoriteItemsToCartData
import xc.a_2
import xc.c_2

object AddFavoriteItemsToCartAdapter : a_2<AddFavoriteItemsToCartData> {
    val RESPONSE_NAMES = listOf(
        "addFavoriteItemsToCart",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): AddFavoriteItemsToCartData {
        var _addFavoriteItemsToCart: AddFavoriteItemsToCart? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // The wrapping built here is built again in a, so change both together to keep
                // reading and writing symmetric.
                0 -> _addFavoriteItemsToCart = c_2.b(c_2.c(FavoriteItemsPayloadAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return AddFavoriteItemsToCartData(_addFavoriteItemsToCart)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: AddFavoriteItemsToCartData) {
        writer.O0("addFavoriteItemsToCart")
        c_2.b(c_2.c(FavoriteItemsPayloadAdapter, true)).a(writer, customScalarAdapters, value.addFavoriteItemsToCart)
    }
}
