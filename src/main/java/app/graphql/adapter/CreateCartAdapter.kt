/*
 * Reads and writes CreateCartData2, whose one field, createCart, is handled by
 * CreateCartDataAdapter inside c_2 wrappers built with the flag true. Read and write use the same
 * wrapper chain, so what is written can be read back the same way.
 */
package app.graphql.adapter

import app.graphql.CreateCartData
import app.graphql.CreateCartData2
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object CreateCartAdapter : a_2<CreateCartData2> {

    val RESPONSE_NAMES = b_2.i("createCart")


    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CreateCartData2 {
        var createCart: CreateCartData? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Each result of 0 overwrites createCart. Any other result ends the loop.
                0 -> createCart = c_2.b(c_2.c(CreateCartDataAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the createCart key is absent, the result holds null.
        return CreateCartData2(createCart)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCartData2
    ) {
        writer.O0("createCart")
        c_2.b(c_2.c(CreateCartDataAdapter, true)).a(writer, customScalarAdapters, value.createCart)
    }

}
