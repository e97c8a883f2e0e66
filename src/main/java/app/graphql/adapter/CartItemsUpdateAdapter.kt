/*
 * Reads and writes an UpdateCartItemsField, pairing a __typename string with a cart fragment
 * handled by CartAdapter2. It follows the same read and write steps as CartDetailsAdapter, and
 * UpdateCartItemsAdapter in this document nests it for the updateCartItems value.
 */
package app.graphql.adapter

import app.graphql.UpdateCartItemsField
import app.menu4.CartAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object CartItemsUpdateAdapter : a_2<UpdateCartItemsField> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      UpdateCartItemsField {
    var typename: String? = null
    loop@ while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Resets the reader so the fragment adapter reads the same object
    reader.F0()
    val cartFragment = CartAdapter2.fromInlineJson(reader, customScalarAdapters)
    // If the loop never hit branch 0, typename is null. The required typename then comes from
    // ActionButton.missingField, called with the field name.
    return UpdateCartItemsField(
      typename = typename ?: ActionButton.missingField(reader, "__typename"),
      cartFragment = cartFragment
    )
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters,
      value: UpdateCartItemsField) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.typename)
    CartAdapter2.toInlineJson(writer, customScalarAdapters, value.cartFragment)
  }
}
