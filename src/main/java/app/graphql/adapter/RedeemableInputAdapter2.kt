/*
 * Reads and writes AppliedRedeemable3 with two string fields, id and cartRedeemableId, both
 * handled by c_2.h. Reading loops until the reader returns something other than 0 or 1, and each
 * key may be missing.
 */
package app.graphql.adapter

import app.graphql.AppliedRedeemable3
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object RedeemableInputAdapter2 : a_2<AppliedRedeemable3> {
    /**
     * Order matters: index 0 is id and index 1 is cartRedeemableId in the when below.
     */
    val RESPONSE_NAMES = b_2.j(
        "id",
        "cartRedeemableId"
    )

    override fun b(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters
    ): AppliedRedeemable3 {
        var id: String? = null
        var cartRedeemableId: String? = null

        // Keys may arrive in any order. For example, input holding only cartRedeemableId yields id
        // = null and that cartRedeemableId.
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> id = c_2.h.b(reader, customScalarAdapters)
                1 -> cartRedeemableId = c_2.h.b(reader, customScalarAdapters)

                else -> break
            }
        }

        // Neither field goes through a missing-field check, so either one may be null in the
        // result.
        return AppliedRedeemable3(id = id, cartRedeemableId = cartRedeemableId)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: AppliedRedeemable3
    ) {
        writer.O0("id")
        c_2.h.a(
            writer,
            customScalarAdapters,
            value.id
        )

        // Writing always emits both keys in this order, even when a value is null.
        writer.O0("cartRedeemableId")
        c_2.h.a(
            writer,
            customScalarAdapters,
            value.cartRedeemableId
        )
    }
}
