/*
 * Converts SetCartTimeWantedData3 between JSON and Kotlin, pairing a __typename string with a cart
 * fragment handled by CartAdapter2. The read path needs its steps in this order: scan for
 * __typename, reset, then have CartAdapter2.read parse the same object. The write path emits
 * __typename and then hands the same writer to CartAdapter2.write.
 */
package app.graphql.adapter

import app.graphql.SetCartTimeWantedData3
import app.menu4.CartAdapter2
import app.json.e_2
import app.json.f_2
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * Adapter for [SetCartTimeWantedData3].
 */
object TypenamedNodeAdapter : a_2<SetCartTimeWantedData3> {
    val RESPONSE_NAMES: List<String> = listOf(
        "__typename",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
            SetCartTimeWantedData3{
        var typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        // Go back to the start of the object so the fragment reads the same fields.
        reader.F0()
        // The fragment parse happens before the __typename check in the constructor call below.
        val cartFragment = CartAdapter2.read(reader, customScalarAdapters)

        return SetCartTimeWantedData3(
            typename = typename ?: x7_2.b(reader, "__typename"),
            cartFragment = cartFragment,
        )
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SetCartTimeWantedData3,
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // The fragment's fields go into the same object right after __typename, with no enclosing
        // key.
        CartAdapter2.write(writer, customScalarAdapters, value.cartFragment)
    }
}
