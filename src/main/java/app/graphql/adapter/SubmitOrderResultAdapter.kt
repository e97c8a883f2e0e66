/*
 * Reads an order-submission result as __typename plus an OrderFragment from the same object,
 * producing SubmitOrderWithSavedCardData, and writes them back in that order. Only __typename is
 * required; the fragment may be null. The steps run as the typename loop, F0,
 * OrderFragmentAdapter.fromJson, then the __typename check.
 */
package app.graphql.adapter

import app.graphql.SubmitOrderWithSavedCardData
import app.menu4.OrderFragment
import app.menu4.OrderFragmentAdapter
import app.validation.FieldChecks
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object SubmitOrderResultAdapter : a_2<SubmitOrderWithSavedCardData> {
  val responseNames: List<String> = listOf(
    "__typename",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SubmitOrderWithSavedCardData {
    var __typename: String? = null
    var _orderFragment: OrderFragment? = null
    while (true) {
      when (reader.E0(responseNames)) {
        0 -> __typename = c_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.F0()
    // No !! is applied, so a null from fromJson is stored as a null orderFragment.
    _orderFragment = OrderFragmentAdapter.fromJson(reader, customScalarAdapters)
    if (__typename == null) {
      FieldChecks.missingField(reader, "__typename")
    }
    // Throws on the __typename !! if the value is still null once missingField returns.
    return SubmitOrderWithSavedCardData(
      __typename = __typename!!,
      orderFragment = _orderFragment
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: SubmitOrderWithSavedCardData
  ) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.__typename)
    OrderFragmentAdapter.toJson(writer, customScalarAdapters, value.orderFragment)
  }
}
