/*
 * Reads and writes ChangeHandoffMethodData, whose only field, changeCartHandoffMethod, is
 * delegated to HandoffMethodResultAdapter through the c_2.c(…, true) and c_2.b wrappers.
 */
package app.graphql.adapter

import app.graphql.ChangeCartHandoffMethod
import app.graphql.ChangeHandoffMethodData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object ChangeHandoffMethodAdapter : a_2<ChangeHandoffMethodData> {
  val responseNames: List<String> = listOf(
    "changeCartHandoffMethod",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): ChangeHandoffMethodData {
    var _changeCartHandoffMethod: ChangeCartHandoffMethod? = null
    while (true) {
      when (reader.E0(responseNames)) {
        // No presence check follows the loop, so if this branch never runs, the result carries a
        // null changeCartHandoffMethod.
        0 -> _changeCartHandoffMethod = c_2.b(c_2.c(HandoffMethodResultAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return ChangeHandoffMethodData(
      changeCartHandoffMethod = _changeCartHandoffMethod
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: ChangeHandoffMethodData
  ) {
    writer.O0("changeCartHandoffMethod")
    // Uses the same wrapper chain as b, so a change to one direction must be mirrored here.
    c_2.b(c_2.c(HandoffMethodResultAdapter, true)).a(writer, 
        customScalarAdapters, value.changeCartHandoffMethod)
  }
}
