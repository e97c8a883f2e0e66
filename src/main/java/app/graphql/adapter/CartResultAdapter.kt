/*
 * Reads and writes a TransferBasketResult with two fields. cart is handled by
 * TypenameFragmentResultAdapter, and itemsNotTransferred is a list handled through a chain of c_2
 * wrappers around c_2.h. Branch indices 0 and 1 follow the order of RESPONSE_NAMES, so reordering
 * that list means reordering the branches.
 */
package app.graphql.adapter

import app.graphql.CartData
import app.graphql.TransferBasketResult
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object CartResultAdapter : a_2<TransferBasketResult> {
  val RESPONSE_NAMES = listOf("cart", "itemsNotTransferred")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      TransferBasketResult {
    var cart: CartData? = null
    var itemsNotTransferred: List<String?>? = null
    loop@ while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> cart = c_2.c(TypenameFragmentResultAdapter, true).b(reader, customScalarAdapters)
        1 -> itemsNotTransferred = c_2.b(c_2.a(c_2.h)).b(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }
    // cart is required: when it was never read, ActionButton.missingField is called with "cart".
    // itemsNotTransferred is passed as read and may stay null.
    return TransferBasketResult(
      cart = cart ?: ActionButton.missingField(reader, "cart"),
      itemsNotTransferred = itemsNotTransferred
    )
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: TransferBasketResult) {
    writer.O0("cart")
    c_2.c(TypenameFragmentResultAdapter, true).a(writer, customScalarAdapters, value.cart)
    // Fields are written in the same order that RESPONSE_NAMES lists them, each name before its
    // value.
    writer.O0("itemsNotTransferred")
    c_2.b(c_2.a(c_2.h)).a(writer, customScalarAdapters,
        value.itemsNotTransferred)
  }
}
