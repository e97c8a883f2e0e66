/*
 * Reads CreateCartData as a __typename string followed by cart fields that CartAdapter2 takes from
 * the same reader. Writing goes in that same order. The fragment's fields sit beside __typename
 * rather than under a key of their own, because no key is written before them.
 */
package app.graphql.adapter

import app.graphql.CreateCartData
import app.menu4.CartAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object CreateCartDataAdapter : a_2<CreateCartData> {

    val RESPONSE_NAMES = b_2.i("__typename")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CreateCartData {
        var typename: String? = null

        while (reader.E0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.b(reader, customScalarAdapters)
        }

        // F0 is called after the typename loop and before CartAdapter2 reads. Keep this order.
        reader.F0()
        val cartFragment = CartAdapter2.read(reader, customScalarAdapters)

        // A null typename is replaced by what ActionButton.missingField returns for the reader and
        // "__typename".
        return CreateCartData(typename ?: ActionButton.missingField(reader, "__typename"), cartFragment)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCartData
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // No key is written before this call, so the cart fields follow __typename at the same
        // level.
        CartAdapter2.write(writer, customScalarAdapters, value.cartFragment)
    }
}
