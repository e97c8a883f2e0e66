/*
 * Builds a CancelOrderData2 from a reader and writes one back, handing its single cancelOrder
 * field to CancelOrderResultAdapter in both directions.
 */
package app.graphql.adapter

import app.graphql.CancelOrderData
import app.graphql.CancelOrderData2
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object CancelOrderAdapter : a_2<CancelOrderData2> {
  val responseNames: List<String> = listOf(
    "cancelOrder",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CancelOrderData2 {
    var _cancelOrder: CancelOrderData? = null
    while (true) {
      when (reader.E0(responseNames)) {
        // No check follows the loop, so if this branch never runs, _cancelOrder stays null and
        // CancelOrderData2 is built with a null cancelOrder.
        0 -> _cancelOrder = c_2.b(c_2.c(CancelOrderResultAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return CancelOrderData2(
      cancelOrder = _cancelOrder
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelOrderData2
  ) {
    writer.O0("cancelOrder")
    // Uses the same c_2.c(…, true) and c_2.b wrapping as the read path, so reading and writing
    // stay symmetric.
    c_2.b(c_2.c(CancelOrderResultAdapter, true)).a(writer, 
        customScalarAdapters, value.cancelOrder)
  }
}
