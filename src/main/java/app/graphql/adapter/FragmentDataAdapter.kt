/*
 * Reads CreateDispatchBasketData as a __typename string followed by cart fields read by
 * CartAdapter2 from the same reader. Writing mirrors this: the typename first, then the cart
 * fields with no key of their own in between.
 */
package app.graphql.adapter

import app.graphql.CreateDispatchBasketData
import app.menu4.CartAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object FragmentDataAdapter : a_2<CreateDispatchBasketData> {


    val RESPONSE_NAMES = b_2.i("__typename")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CreateDispatchBasketData {
        var typename: String? = null

        // The loop repeats while the call returns 0, so the last typename read is kept.
        while (reader.E0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.b(reader, customScalarAdapters)
        }

        // F0 is called between the typename loop and the cart read. Keep this order.
        reader.F0()
        val cartFragment = CartAdapter2.read(reader, customScalarAdapters)

        // If no typename arrived, the value comes from ActionButton.missingField with the reader
        // and "__typename".
        return CreateDispatchBasketData(typename ?: ActionButton.missingField(reader, "__typename"), cartFragment)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateDispatchBasketData
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // The cart fields are written directly after __typename, at the same level.
        CartAdapter2.write(writer, customScalarAdapters, value.cartFragment)
    }
}
