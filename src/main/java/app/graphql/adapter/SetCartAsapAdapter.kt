/*
 * Reads and writes SetCartAsapData, delegating its one setCartAsap field to
 * SetCartAsapResultAdapter inside a c_2 wrapper.
 */
package app.graphql.adapter

import app.graphql.SetCartAsapData
import app.graphql.SetCartAsapData2
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object SetCartAsapAdapter : a_2<SetCartAsapData> {
  val RESPONSE_NAMES = listOf("setCartAsap")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      SetCartAsapData {
    var setCartAsap: SetCartAsapData2? = null
    while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> setCartAsap =
            c_2.b(c_2.c(SetCartAsapResultAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return SetCartAsapData(setCartAsap)
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters,
      value: SetCartAsapData) {
    writer.O0("setCartAsap")
    // Repeats the read chain from b, so output written here has the shape that branch 0 reads
    // back.
    c_2.b(c_2.c(SetCartAsapResultAdapter, true)).a(writer, customScalarAdapters,
        value.setCartAsap)
  }
}
