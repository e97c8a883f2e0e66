/*
 * Reads and writes a SetCartAsapData2 made of a __typename string and a cart fragment handled by
 * CartAdapter2. Reading runs the typename loop and then parses the fragment with the same reader.
 * Writing emits __typename first and then calls CartAdapter2.toInlineJson.
 */
package app.graphql.adapter

import app.graphql.SetCartAsapData2
import app.menu4.CartAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object SetCartAsapResultAdapter : a_2<SetCartAsapData2> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      SetCartAsapData2 {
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
    // typename is required: if the loop never stored it, ActionButton.missingField is called with
    // "__typename".
    return SetCartAsapData2(
      typename = typename ?: ActionButton.missingField(reader, "__typename"),
      cartFragment = cartFragment
    )
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters,
      value: SetCartAsapData2) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.typename)
    CartAdapter2.toInlineJson(writer, customScalarAdapters, value.cartFragment)
  }
}
