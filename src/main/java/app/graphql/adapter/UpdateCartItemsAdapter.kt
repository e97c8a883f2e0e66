/*
 * Reads and writes UpdateCartItemsData, whose one field, updateCartItems, is handled by
 * CartItemsUpdateAdapter inside a c_2 wrapper. The __typename and cart fragment handling therefore
 * lives in that adapter.
 */
package app.graphql.adapter

import app.graphql.UpdateCartItemsData
import app.graphql.UpdateCartItemsField
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object UpdateCartItemsAdapter : a_2<UpdateCartItemsData> {
  val RESPONSE_NAMES = listOf("updateCartItems")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      UpdateCartItemsData {
    var updateCartItems: UpdateCartItemsField? = null
    while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> updateCartItems = c_2.b(c_2.c(CartItemsUpdateAdapter, true)).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return UpdateCartItemsData(updateCartItems)
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: UpdateCartItemsData) {
    writer.O0("updateCartItems")
    // Uses the same wrapper chain as branch 0 of b, so the two must change together.
    c_2.b(c_2.c(CartItemsUpdateAdapter, true)).a(writer, customScalarAdapters,
        value.updateCartItems)
  }
}
