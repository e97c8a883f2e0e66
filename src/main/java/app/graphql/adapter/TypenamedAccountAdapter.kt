/*
 * Converts an AddCartItems object, a __typename string plus a cart fragment, to and from JSON.
 * Reading scans for __typename, resets, and has CartAdapter2.read parse the same object. Writing
 * emits __typename and then lets CartAdapter2.write add the fragment's fields at the same level,
 * so all of them end up in one JSON object.
 */
package app.graphql.adapter

import app.graphql.AddCartItems
import app.menu4.CartAdapter2
import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * Adapter for [AddCartItems].
 */
object TypenamedAccountAdapter : a_2<AddCartItems> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): AddCartItems{
        var typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment reads the same fields.
        reader.F0()
        // cartFragment is read before typename is checked in the constructor call below.
        val cartFragment = CartAdapter2.read(reader, customScalarAdapters)

        return AddCartItems(
            typename = typename ?: x7_2.b(reader, "__typename"),
            cartFragment = cartFragment,
        )
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: AddCartItems,
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // There is no key before this call, because the fragment's fields are written as siblings
        // of __typename rather than under a nested name.
        CartAdapter2.write(writer, customScalarAdapters, value.cartFragment)
    }
}
