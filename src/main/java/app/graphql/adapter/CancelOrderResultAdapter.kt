/*
 * Reads a cancel-order result as a __typename plus an OrderFragment taken from the same object,
 * and writes the two back in that order. Reading runs the typename loop first, then F0, then
 * OrderFragmentAdapter.fromJson. The __typename check comes only after the fragment has been read.
 */
package app.graphql.adapter

import app.graphql.CancelOrderData
import app.menu4.OrderFragment
import app.menu4.OrderFragmentAdapter
import app.validation.FieldChecks
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object CancelOrderResultAdapter : a_2<CancelOrderData> {
  val responseNames: List<String> = listOf(
    "__typename",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CancelOrderData {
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
    // The fragment result gets no !!, so a null from fromJson becomes a null orderFragment rather
    // than an exception.
    _orderFragment = OrderFragmentAdapter.fromJson(reader, customScalarAdapters)
    if (__typename == null) {
      FieldChecks.missingField(reader, "__typename")
    }
    // If FieldChecks.missingField returns normally with __typename still null, the !! on
    // __typename throws a NullPointerException.
    return CancelOrderData(
      __typename = __typename!!,
      orderFragment = _orderFragment
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: CancelOrderData
  ) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.__typename)
    // The fragment is written straight after __typename, with no O0 call of its own in this
    // method.
    OrderFragmentAdapter.toJson(writer, customScalarAdapters, value.orderFragment)
  }
}
