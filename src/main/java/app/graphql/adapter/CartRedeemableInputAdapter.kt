/*
 * Reads and writes an AppliedRedeemable made of two optional string fields, id and
 * cartRedeemableId, both handled by c_2.h.
 */
package app.graphql.adapter

import app.graphql.AppliedRedeemable
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object CartRedeemableInputAdapter : a_2<AppliedRedeemable> {
  /**
   * Branches 0 and 1 in b follow the order of this list, so reordering the names without swapping
   * the branches would put each value into the other field.
   */
  val responseNames: List<String> = listOf(
    "id",
    "cartRedeemableId",
  )

  override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): AppliedRedeemable {
    var _id: String? = null
    var _cartRedeemableId: String? = null
    while (true) {
      when (reader.E0(responseNames)) {
        0 -> _id = c_2.h.b(reader, customScalarAdapters)
        1 -> _cartRedeemableId = c_2.h.b(reader, customScalarAdapters)
        else -> break
      }
    }
    // Neither field is checked after the loop, so a key whose branch never runs leaves its
    // property null.
    return AppliedRedeemable(
      id = _id,
      cartRedeemableId = _cartRedeemableId
    )
  }

  override fun a(
    writer: f_2,
    customScalarAdapters: CustomScalarAdapters,
    value: AppliedRedeemable
  ) {
    writer.O0("id")
    c_2.h.a(writer, customScalarAdapters, value.id)
    writer.O0("cartRedeemableId")
    c_2.h.a(writer, customScalarAdapters, value.cartRedeemableId)
  }
}
