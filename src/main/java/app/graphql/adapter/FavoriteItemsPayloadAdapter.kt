/*
 * Reads and writes the AddFavoriteItemsToCart payload in two stages: a loop picks up __typename,
 * then CartAdapter2 reads the cart fragment from the same object. Writing mirrors this, emitting
 * __typename before handing the rest to CartAdapter2.write.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.menu4.CartAdapter2
import app.graphql.AddFavoriteItemsToCart
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object FavoriteItemsPayloadAdapter : a_2<AddFavoriteItemsToCart> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): AddFavoriteItemsToCart {
        var _typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> _typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        val typename = _typename
        // The fragment is read from the same object as __typename.
        val cartFragment = reader.run {
            // The fragment is read before the __typename null check below runs, so x7_2.b is
            // reached only after CartAdapter2.read has returned.
            reader.F0()
            CartAdapter2.read(reader, customScalarAdapters)
        }

        return AddFavoriteItemsToCart(
            typename = typename ?: x7_2.b(reader, "__typename"),
            cartFragment = cartFragment
        )
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: AddFavoriteItemsToCart) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)

        CartAdapter2.write(writer, customScalarAdapters, value.cartFragment)
    }
}
