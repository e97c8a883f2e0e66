/*
 * Converts AddCartItemsData to and from the reader and writer types, with its only field,
 * addCartItems, handled by CodeCardContent wrapped through c_2 in both directions.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.graphql.AddCartItems
import app.graphql.AddCartItemsData
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object AddCartItemsMutationAdapter : a_2<AddCartItemsData> {
    val RESPONSE_NAMES = listOf(
        "addCartItems",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): AddCartItemsData {
        var _addCartItems: AddCartItems? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Any index other than 0 ends the loop, so a missing addCartItems leaves the field
                // null, and a repeated one keeps the last value read.
                0 -> _addCartItems = c_2.b(c_2.c(CodeCardContent, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return AddCartItemsData(_addCartItems)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: AddCartItemsData) {
        writer.O0("addCartItems")
        c_2.b(c_2.c(CodeCardContent, true)).a(writer, customScalarAdapters, value.addCartItems)
    }
}
