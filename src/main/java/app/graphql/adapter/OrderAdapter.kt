/*
 * Converts an OrderQuery to and from a JSON object with one field, order. Its OrderData value goes
 * to TypedMenuFragmentAdapter, which in turn passes its fragment to CartAdapter.
 */
package app.graphql.adapter

import app.graphql.OrderData
import app.graphql.OrderQuery
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object OrderAdapter : a_2<OrderQuery> {
    val RESPONSE_NAMES: List<String> = listOf(
            "order"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OrderQuery) {
        writer.O0("order")
        // The flag true given to c_2.c is the same in a and b, which keeps the two directions
        // matched.
        c_2.b(c_2.c(TypedMenuFragmentAdapter, true)).a(writer, customScalarAdapters, value.order)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): OrderQuery {
        var order: OrderData? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // If order is absent, the loop ends without an assignment and OrderQuery receives
                // null.
                0 -> order = c_2.b(c_2.c(TypedMenuFragmentAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return OrderQuery(
                order = order
        )
    }
}
