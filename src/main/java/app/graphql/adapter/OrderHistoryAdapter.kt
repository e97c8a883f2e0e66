/*
 * Reads and writes Customer2, whose single orderHistory field is a nullable list of nullable
 * entries handled by UserDeliveryAddressAdapter.
 */
package app.graphql.adapter

import app.graphql.Customer2
import app.graphql.UserDeliveryAddress
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object OrderHistoryAdapter : a_2<Customer2> {
  val responseNames: List<String> = listOf(
    "orderHistory",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Customer2 {
    var _orderHistory: List<app.graphql.OrderHistory?>? = null
    while (true) {
      when (reader.E0(responseNames)) {
        // UserDeliveryAddressAdapter is wrapped in four layers: c_2.c with true, then c_2.b, c_2.a
        // and c_2.b. The result is stored as List<OrderHistory?>?, and it stays null if this
        // branch never runs.
        0 -> _orderHistory = c_2.b(c_2.a(c_2.b(c_2.c(UserDeliveryAddressAdapter, true)))).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return Customer2(
      orderHistory = _orderHistory
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: Customer2
  ) {
    writer.O0("orderHistory")
    // Applies the same four-layer chain as b, in the same order.
    c_2.b(c_2.a(c_2.b(c_2.c(UserDeliveryAddressAdapter, true)))).a(writer, 
        customScalarAdapters, value.orderHistory)
  }
}
