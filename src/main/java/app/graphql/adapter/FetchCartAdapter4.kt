/*
 * Reads and writes FetchCartData2, delegating its only field, fetchCart, to CartAdapter behind the
 * c_2.c(…, true) and c_2.b wrappers.
 */
package app.graphql.adapter

import app.graphql.FetchCartData2
import app.graphql.FetchCartData3
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object FetchCartAdapter4 : a_2<FetchCartData2> {
  val responseNames: List<String> = listOf(
    "fetchCart",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): FetchCartData2 {
    var _fetchCart: FetchCartData3? = null
    while (true) {
      when (reader.E0(responseNames)) {
        // CartAdapter itself requires a cart fragment, but fetchCart stays null here if this
        // branch never runs.
        0 -> _fetchCart = c_2.b(c_2.c(CartAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return FetchCartData2(
      fetchCart = _fetchCart
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: FetchCartData2
  ) {
    writer.O0("fetchCart")
    c_2.b(c_2.c(CartAdapter, true)).a(writer, 
        customScalarAdapters, value.fetchCart)
  }
}
