/*
 * Reads and writes a SettingsData wrapper whose single submitOrderWithSavedCard field is delegated
 * to SubmitOrderResultAdapter through c_2.c(…, true) and c_2.b.
 */
package app.graphql.adapter

import app.graphql.SettingsData
import app.graphql.SubmitOrderWithSavedCardData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object SubmitOrderWithSavedCardAdapter : a_2<SettingsData> {
  val responseNames: List<String> = listOf(
    "submitOrderWithSavedCard",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): SettingsData {
    var _submitOrderWithSavedCard: SubmitOrderWithSavedCardData? = null
    while (true) {
      when (reader.E0(responseNames)) {
        // If this branch never runs, _submitOrderWithSavedCard stays null and SettingsData carries
        // null.
        0 -> _submitOrderWithSavedCard = c_2.b(c_2.c(SubmitOrderResultAdapter, true)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    return SettingsData(
      submitOrderWithSavedCard = _submitOrderWithSavedCard
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: SettingsData
  ) {
    writer.O0("submitOrderWithSavedCard")
    // Uses the same wrapper chain as b, so both directions agree.
    c_2.b(c_2.c(SubmitOrderResultAdapter, true)).a(writer, 
        customScalarAdapters, value.submitOrderWithSavedCard)
  }
}
