/*
 * Converts CartIdInput, a single optional cartId string, to and from the reader and writer types,
 * reading it with c_2.h and writing it under the name cartId.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.CartIdInput
import xc.a_2
import xc.c_2

object CartIdAdapter : a_2<CartIdInput> {
    val RESPONSE_NAMES = listOf(
        "cartId",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CartIdInput {
        var _cartId: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // If cartId never appears, the loop exits with _cartId still null, and CartIdInput
                // is built with null.
                0 -> _cartId = c_2.h.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return CartIdInput(_cartId)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CartIdInput) {
        writer.O0("cartId")
        c_2.h.a(writer, customScalarAdapters, value.cartId)
    }
}
