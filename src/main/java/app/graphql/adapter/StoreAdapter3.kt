/*
 * Reads and writes a Store: a __typename string plus a restaurant fragment handled by
 * StoreAdapter2. Reading gets the typename first and then passes the same reader to
 * StoreAdapter2.fromInlineJson. Writing emits __typename and then calls
 * StoreAdapter2.toInlineJson. StoreFieldAdapter in this document nests it for its store field.
 */
package app.graphql.adapter

import app.graphql.Store
import app.menu4.StoreAdapter2
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object StoreAdapter3 : a_2<Store> {
  val RESPONSE_NAMES = listOf("__typename")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): Store {
    var typename: String? = null
    loop@ while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> typename = c_2.a.b(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // Resets the reader so the fragment adapter reads the same object
    reader.F0()
    // Runs after the loop, so the fragment is built only once the typename loop has finished.
    val restaurantFragment = StoreAdapter2.fromInlineJson(reader, customScalarAdapters)
    return Store(
      typename = typename ?: ActionButton.missingField(reader, "__typename"),
      restaurantFragment = restaurantFragment
    )
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: Store) {
    writer.O0("__typename")
    c_2.a.a(writer, customScalarAdapters, value.typename)
    StoreAdapter2.toInlineJson(writer, customScalarAdapters, value.restaurantFragment)
  }
}
