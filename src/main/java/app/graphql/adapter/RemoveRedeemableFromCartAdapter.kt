/*
 * Reads and writes ProfileData, whose single field, removeRedeemableFromCart, is a ProfileRecord
 * delegated to AppliedRedeemablesAdapter2 inside a c_2 wrapper. The nested appliedRedeemables list
 * is therefore handled there.
 */
package app.graphql.adapter

import app.graphql.ProfileData
import app.graphql.ProfileRecord
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

internal object RemoveRedeemableFromCartAdapter : a_2<ProfileData> {
  val RESPONSE_NAMES = listOf("removeRedeemableFromCart")

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters):
      ProfileData {
    var removeRedeemableFromCart: ProfileRecord? = null
    while (true) {
      when (reader.E0(RESPONSE_NAMES)) {
        0 -> removeRedeemableFromCart =
            c_2.b(c_2.c(AppliedRedeemablesAdapter2, false)).b(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing key leaves removeRedeemableFromCart null, and no required-field check is made
    // here.
    return ProfileData(removeRedeemableFromCart)
  }

  override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: ProfileData) {
    writer.O0("removeRedeemableFromCart")
    c_2.b(c_2.c(AppliedRedeemablesAdapter2, false)).a(writer, customScalarAdapters,
        value.removeRedeemableFromCart)
  }
}
