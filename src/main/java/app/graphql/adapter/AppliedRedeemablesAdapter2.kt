/*
 * Reads and writes a ProfileRecord that holds one list field, appliedRedeemables, with each entry
 * handled by CartRedeemableInputAdapter inside a chain of c_2 wrappers.
 * RemoveRedeemableFromCartAdapter in this document nests this object for its
 * removeRedeemableFromCart value.
 */
package app.graphql.adapter

import app.graphql.CartRedeemableInput
import app.graphql.ProfileRecord
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object AppliedRedeemablesAdapter2 : a_2<ProfileRecord> {
  val RESPONSE_NAMES = listOf("appliedRedeemables")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      ProfileRecord {
    var appliedRedeemables: List<CartRedeemableInput?>? = null
    while (true) {
      // Branch 0 matches position 0 of RESPONSE_NAMES, and any other result of reader.E0 ends the
      // loop. If branch 0 never runs, appliedRedeemables stays null in the returned record.
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> appliedRedeemables =
            c_2.b(c_2.a(c_2.b(c_2.c(CartRedeemableInputAdapter, false)))).b(reader,
            customScalarAdapters)
        else -> break
      }
    }
    return ProfileRecord(appliedRedeemables)
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProfileRecord) {
    writer.O0("appliedRedeemables")
    // Uses the same wrapper chain as the read branch in b. Changing one without the other would
    // make the JSON written here differ from what b accepts.
    c_2.b(c_2.a(c_2.b(c_2.c(CartRedeemableInputAdapter, false)))).a(writer, customScalarAdapters,
        value.appliedRedeemables)
  }
}
