/*
 * Converts an OrderDispatchStatusQuery to and from a JSON object with one field,
 * orderDispatchStatus. The nested object goes to DeliveryInfoAdapter, which checks its required
 * fields.
 */
package app.graphql.adapter

import app.graphql.OrderDispatchStatus
import app.graphql.OrderDispatchStatusQuery
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object OrderDispatchStatusAdapter : a_2<OrderDispatchStatusQuery> {
    val RESPONSE_NAMES: List<String> = listOf(
            "orderDispatchStatus"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: OrderDispatchStatusQuery) {
        writer.O0("orderDispatchStatus")
        // The flag passed to c_2.c is false here, matching the read side in b. Changing only one
        // side would break the round trip.
        c_2.b(c_2.c(DeliveryInfoAdapter, false)).a(writer, customScalarAdapters, value.orderDispatchStatus)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): OrderDispatchStatusQuery {
        // The value stays null until index 0 is matched. A response without the field gives a
        // query holding null rather than an error at this level.
        var orderDispatchStatus: OrderDispatchStatus? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> orderDispatchStatus = c_2.b(c_2.c(DeliveryInfoAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return OrderDispatchStatusQuery(
                orderDispatchStatus = orderDispatchStatus
        )
    }
}
