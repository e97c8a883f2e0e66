/*
 * Reads UpdateDispatchBasket as a __typename string followed by cart fields that CartAdapter2
 * takes from the same reader. Writing uses the same order: first the typename, then the cart
 * fields at the same level.
 */
package app.graphql.adapter

import app.graphql.UpdateDispatchBasket
import app.menu4.CartAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object DispatchBasketDataAdapter : a_2<UpdateDispatchBasket> {

    val RESPONSE_NAMES = b_2.i("__typename")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): UpdateDispatchBasket {
        var typename: String? = null

        // The loop repeats while the call returns 0, keeping the last typename read.
        while (reader.E0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.b(reader, customScalarAdapters)
        }

        // F0 must run after the typename loop and before the cart read, in this order.
        reader.F0()
        val cartFragment = CartAdapter2.read(reader, customScalarAdapters)

        // A missing typename falls back to ActionButton.missingField, called with the reader and
        // "__typename".
        return UpdateDispatchBasket(typename ?: ActionButton.missingField(reader, "__typename"), cartFragment)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateDispatchBasket
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // No key precedes the fragment, so its fields follow __typename directly.
        CartAdapter2.write(writer, customScalarAdapters, value.cartFragment)
    }
}
