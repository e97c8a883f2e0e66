/*
 * Reads and writes TransferBasketData, delegating its transferBasket field to CartResultAdapter.
 */
package app.graphql.adapter

import app.graphql.TransferBasketData
import app.graphql.TransferBasketResult
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object TransferBasketAdapter : a_2<TransferBasketData> {
  val responseNames: List<String> = listOf(
    "transferBasket",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): TransferBasketData {
    var _transferBasket: TransferBasketResult? = null
    while (true) {
      when (reader.E0(responseNames)) {
        // CartResultAdapter is wrapped by c_2.c with false, unlike the true passed in most other
        // wrapper chains here. If this branch never runs, _transferBasket stays null.
        0 -> _transferBasket = c_2.b(c_2.c(CartResultAdapter, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return TransferBasketData(
      transferBasket = _transferBasket
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: TransferBasketData
  ) {
    writer.O0("transferBasket")
    // Passes false as b does, and the two values must stay equal.
    c_2.b(c_2.c(CartResultAdapter, false)).a(writer, customScalarAdapters, value.transferBasket)
  }
}
