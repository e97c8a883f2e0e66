/*
 * Reads and writes StoreData3 through one store field, delegating the nested Store to
 * StoreAdapter3 wrapped by c_2 calls.
 */
package app.graphql.adapter

import app.graphql.Store
import app.graphql.StoreData3
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object StoreFieldAdapter : a_2<StoreData3> {
  val RESPONSE_NAMES = listOf("store")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): StoreData3 {
    var store: Store? = null
    while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> store = c_2.b(c_2.c(StoreAdapter3, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A response without the key yields a StoreData3 with a null store.
    return StoreData3(store)
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: StoreData3) {
    writer.O0("store")
    c_2.b(c_2.c(StoreAdapter3, true)).a(writer, customScalarAdapters, value.store)
  }
}
