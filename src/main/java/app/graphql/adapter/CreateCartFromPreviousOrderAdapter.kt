/*
 * Reads and writes CreateCartFromPreviousOrderData, a wrapper around one field,
 * createCartFromPreviousOrder. Its contents are handled by CartDetailsAdapter inside c_2 wrappers
 * built with the flag true. The read loop and the write call use the same chain, so the two
 * directions agree on the shape.
 */
package app.graphql.adapter

import app.graphql.CreateCartFromPreviousOrder
import app.graphql.CreateCartFromPreviousOrderData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object CreateCartFromPreviousOrderAdapter : a_2<CreateCartFromPreviousOrderData> {

    val RESPONSE_NAMES = b_2.i("createCartFromPreviousOrder")

    override fun b(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters
    ): CreateCartFromPreviousOrderData {
        var createCartFromPreviousOrder: CreateCartFromPreviousOrder? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // A result of 0 assigns the field, and a repeated key keeps the last value. Any
                // other result ends the loop.
                0 -> createCartFromPreviousOrder =
                    c_2.b(c_2.c(CartDetailsAdapter, true)).b(reader, customScalarAdapters)

                else -> break
            }
        }

        // If the key is absent, null is passed to the result.
        return CreateCartFromPreviousOrderData(createCartFromPreviousOrder)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCartFromPreviousOrderData
    ) {
        writer.O0("createCartFromPreviousOrder")
        // The field's value goes through the same wrapper chain the reader uses. Change both
        // together.
        c_2.b(c_2.c(CartDetailsAdapter, true))
            .a(writer, customScalarAdapters, value.createCartFromPreviousOrder)
    }
}
