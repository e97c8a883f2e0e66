/*
 * Converts SubmitManualFireOrderData to and from JSON as __typename plus an orderFragment handled
 * by CartAdapter. It follows the same steps as TypedMenuFragmentAdapter but returns a different
 * type. SubmitManualFireOrderAdapter uses it for its submitManualFireOrder field.
 */
package app.graphql.adapter

import app.graphql.SubmitManualFireOrderData
import app.menu4.CartAdapter
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object TypedStoreFragmentAdapter : a_2<SubmitManualFireOrderData> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SubmitManualFireOrderData) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)

        // CartAdapter.toJson adds the fragment fields with the same writer, after __typename.
        CartAdapter.toJson(writer, customScalarAdapters, value.orderFragment)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SubmitManualFireOrderData {
        var typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // reader.F0() stays between the typename loop and CartAdapter.fromJson, which reads from
        // the same reader.
        reader.F0()
        val orderFragment = CartAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename is passed to ActionButton.missingField with its JSON name.
        return SubmitManualFireOrderData(
                typename = typename ?: ActionButton.missingField(reader, "__typename"),
                orderFragment = orderFragment
        )
    }
}
