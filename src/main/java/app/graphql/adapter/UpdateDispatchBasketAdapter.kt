/*
 * Reads and writes UpdateDispatchBasketData, whose single field, updateDispatchBasket, is handled
 * by DispatchBasketDataAdapter inside c_2 wrappers with the flag true. That adapter in turn
 * handles __typename and the cart fields.
 */
package app.graphql.adapter

import app.graphql.UpdateDispatchBasket
import app.graphql.UpdateDispatchBasketData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object UpdateDispatchBasketAdapter : a_2<UpdateDispatchBasketData> {

    val RESPONSE_NAMES = b_2.i("updateDispatchBasket")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): UpdateDispatchBasketData {
        var updateDispatchBasket: UpdateDispatchBasket? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // A repeated key keeps the last value. Any result other than 0 ends the loop.
                0 -> updateDispatchBasket = c_2.b(c_2.c(DispatchBasketDataAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key was never read, the result holds null.
        return UpdateDispatchBasketData(updateDispatchBasket)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateDispatchBasketData
    ) {
        writer.O0("updateDispatchBasket")
        // Keep this chain the same as in b so that what is written reads back unchanged.
        c_2.b(c_2.c(DispatchBasketDataAdapter, true)).a(writer, customScalarAdapters, value.updateDispatchBasket)
    }
}
