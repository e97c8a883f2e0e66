/*
 * Reads and writes RemoveCartItemData, delegating removeCartItem to RemoveCartItemResultAdapter
 * through c_2.c(…, true) and c_2.b in both directions.
 */
package app.graphql.adapter

import app.graphql.RemoveCartItemData
import app.graphql.RemoveCartItemData2
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object RemoveCartItemAdapter : a_2<RemoveCartItemData> {
  val responseNames: List<String> = listOf(
    "removeCartItem",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): RemoveCartItemData {
    var _removeCartItem: RemoveCartItemData2? = null
    while (true) {
      when (reader.E0(responseNames)) {
        // No presence check follows the loop, so if this branch never runs, the property is null
        // rather than an error being raised.
        0 -> _removeCartItem = c_2.b(c_2.c(RemoveCartItemResultAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return RemoveCartItemData(
      removeCartItem = _removeCartItem
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: RemoveCartItemData
  ) {
    writer.O0("removeCartItem")
    // Keep this chain identical to the one in b.
    c_2.b(c_2.c(RemoveCartItemResultAdapter, true)).a(writer, 
        customScalarAdapters, value.removeCartItem)
  }
}
