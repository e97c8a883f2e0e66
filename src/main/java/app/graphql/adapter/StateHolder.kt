/*
 * Converts setCartTimeWanted's object into SetCartTimeWantedData2 and back. __typename is read by
 * name, then the cart goes through CartAdapter2's inline form on the same reader or writer.
 */
package app.graphql.adapter

import app.graphql.SetCartTimeWantedData2
import app.menu4.CartAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * The setCartTimeWanted result: reads __typename, then hands the same object to CartAdapter2 to
 * fill cartFragment.
 */
internal object StateHolder : a_2<SetCartTimeWantedData2> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SetCartTimeWantedData2 {
    var typename: String? = null
    // The labeled loop breaks on any result other than 0, which is the index of __typename in
    // RESPONSE_NAMES.
    loop@ while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    reader.F0()
    // fromInlineJson runs only after the __typename loop and the F0 call, the same order the write
    // side uses.
    val cartFragment = CartAdapter2.fromInlineJson(reader, customScalarAdapters)
    // A missing __typename is passed to ActionButton.missingField with the reader.
    return SetCartTimeWantedData2(
      __typename = typename ?: ActionButton.missingField(reader, "__typename"),
      cartFragment = cartFragment
    )
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: SetCartTimeWantedData2) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.__typename)
    CartAdapter2.toInlineJson(writer, customScalarAdapters, value.cartFragment)
  }
}
