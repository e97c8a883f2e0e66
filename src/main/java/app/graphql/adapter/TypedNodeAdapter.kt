/*
 * Reads and writes a SetCartTipAmountField in two stages: a loop collects __typename, then
 * CartAdapter2.read takes the cart fragment from the same object. Writing emits __typename and
 * then calls CartAdapter2.write. The result's type-name property is spelled typeName here.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.menu4.CartAdapter2
import app.graphql.SetCartTipAmountField
import app.ui.deals.x7_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object TypedNodeAdapter : a_2<SetCartTipAmountField> {
    val RESPONSE_NAMES = listOf(
        "__typename",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SetCartTipAmountField {
        var _typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> _typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }
        val typename = _typename
        // The fragment is read from the same object as __typename.
        val cartFragment = reader.run {
            reader.F0()
            // The fragment is read before the typename check below, so x7_2.b runs only after
            // CartAdapter2.read has returned.
            CartAdapter2.read(reader, customScalarAdapters)
        }

        return SetCartTipAmountField(
            typeName = typename ?: x7_2.b(reader, "__typename"),
            cartFragment = cartFragment
        )
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SetCartTipAmountField) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typeName)

        CartAdapter2.write(writer, customScalarAdapters, value.cartFragment)
    }
}
