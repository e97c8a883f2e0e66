/*
 * Reads and writes an OrderHistory made of a __typename string and an order fragment handled by
 * CartAdapter. Reading collects the typename and then passes the same reader to
 * CartAdapter.fromInlineJson. Writing emits __typename and then calls CartAdapter.toInlineJson
 * with the same writer.
 */
package app.graphql.adapter

import app.graphql.OrderHistory
import app.menu4.CartAdapter
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object UserDeliveryAddressAdapter : a_2<OrderHistory> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      OrderHistory {
    var typename: String? = null
    loop@ while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Resets the reader so the fragment adapter reads the same object
    reader.F0()
    val orderFragment = CartAdapter.fromInlineJson(reader, customScalarAdapters)
    // The typename read in the loop goes to the typeName parameter. When none was read,
    // ActionButton.missingField supplies the value for "__typename".
    return OrderHistory(
      typeName = typename ?: ActionButton.missingField(reader, "__typename"),
      orderFragment = orderFragment
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: OrderHistory
  ) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.typename)
    CartAdapter.toInlineJson(writer, customScalarAdapters, value.orderFragment)
  }
}
