/*
 * Reads a changed-handoff result as __typename plus a required cart fragment from the same object,
 * building a ChangeCartHandoffMethod. Writing emits __typename and then the fragment through
 * CartAdapter2.write. The read order is the typename loop, F0, the fragment read, then the
 * __typename check.
 */
package app.graphql.adapter

import app.graphql.ChangeCartHandoffMethod
import app.menu4.CartAdapter2
import app.menu4.CartFragment2 as CartFragment
import app.validation.FieldChecks
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object HandoffMethodResultAdapter : a_2<ChangeCartHandoffMethod> {
  val responseNames: List<String> = listOf(
    "__typename",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): ChangeCartHandoffMethod {
    var __typename: String? = null
    var _cartFragment: CartFragment? = null
    while (true) {
      when (reader.E0(responseNames)) {
        0 -> __typename = c_2.a.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.F0()
    // A null from CartAdapter2.read makes the !! on cartFragment throw.
    _cartFragment = CartAdapter2.read(reader, customScalarAdapters)
    if (__typename == null) {
      FieldChecks.missingField(reader, "__typename")
    }
    // If missingField returns normally with __typename still null, the !! on it throws.
    return ChangeCartHandoffMethod(
      typeName = __typename!!,
      cartFragment = _cartFragment!!
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ChangeCartHandoffMethod
  ) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.__typename)
    CartAdapter2.write(writer, customScalarAdapters, value.cartFragment)
  }
}
