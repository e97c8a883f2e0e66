/*
 * Converts OrderData to and from JSON as a __typename field plus an orderFragment, which
 * CartAdapter writes with toJson and reads with fromJson. OrderAdapter uses this adapter for its
 * order field.
 */
package app.graphql.adapter

import app.graphql.OrderData
import app.menu4.CartAdapter
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object TypedMenuFragmentAdapter : a_2<OrderData> {
    val RESPONSE_NAMES: List<String> = listOf(
            "__typename"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OrderData) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typename)

        // CartAdapter writes the fragment's fields with the same writer, right after __typename.
        CartAdapter.toJson(writer, customScalarAdapters, value.orderFragment)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): OrderData {
        var typename: String? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> typename = c_2.a.b(reader, customScalarAdapters)
                else -> break
            }
        }

        // F0 is called on the reader between the typename loop and CartAdapter.fromJson, the same
        // order used by the other fragment adapters.
        reader.F0()
        val orderFragment = CartAdapter.fromJson(reader, customScalarAdapters)

        // A missing __typename is passed to ActionButton.missingField.
        return OrderData(
                typename = typename ?: ActionButton.missingField(reader, "__typename"),
                orderFragment = orderFragment
        )
    }
}
