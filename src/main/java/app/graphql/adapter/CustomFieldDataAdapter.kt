/*
 * Reads SetCartCustomFieldData2 as a __typename string and then cart fields that CartAdapter2
 * reads from the same reader. Writing follows the same order, with the cart fields written right
 * after the typename and under no key of their own.
 */
package app.graphql.adapter

import app.graphql.SetCartCustomFieldData2
import app.menu4.CartAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object CustomFieldDataAdapter : a_2<SetCartCustomFieldData2> {

    val RESPONSE_NAMES = b_2.i("__typename")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SetCartCustomFieldData2 {
        var typename: String? = null

        // The last __typename read wins, and the loop ends on any result other than 0.
        while (reader.E0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.b(reader, customScalarAdapters)
        }

        // F0 comes after the typename loop and before CartAdapter2.read. Keep this order.
        reader.F0()
        val cartFragment = CartAdapter2.read(reader, customScalarAdapters)

        // If typename is null, the value comes from ActionButton.missingField with "__typename".
        return SetCartCustomFieldData2(typename ?: ActionButton.missingField(reader, "__typename"), cartFragment)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: SetCartCustomFieldData2
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)
        // The fragment is written without a preceding key, so its fields sit beside __typename.
        CartAdapter2.write(writer, customScalarAdapters, value.cartFragment)
    }
}
