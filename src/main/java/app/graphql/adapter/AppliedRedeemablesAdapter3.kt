/*
 * Reads and writes a FetchCartCart whose only field, appliedRedeemables, is a list built by
 * nesting c_2 wrappers around RedeemableInputAdapter2. Reading loops on the reader until it
 * returns something other than 0. Writing emits the key and then the list through the same nested
 * chain.
 */
package app.graphql.adapter

import app.graphql.AppliedRedeemable3
import app.graphql.FetchCartCart
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object AppliedRedeemablesAdapter3 : a_2<FetchCartCart> {
    /**
     * Index 0 in the read loop refers to this single name.
     */
    val RESPONSE_NAMES = b_2.i("appliedRedeemables")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): FetchCartCart {
        var appliedRedeemables: List<AppliedRedeemable3?>? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // This wrapper chain must match the one in a below. If the two differ, a written
                // cart would not read back with the same shape.
                0 -> appliedRedeemables = c_2.b(c_2.a(c_2.b(c_2.c(RedeemableInputAdapter2, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the key never appears, appliedRedeemables stays null in the result.
        return FetchCartCart(appliedRedeemables)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchCartCart
    ) {
        writer.O0("appliedRedeemables")
        c_2.b(c_2.a(c_2.b(c_2.c(RedeemableInputAdapter2, false)))).a(writer, customScalarAdapters, value.appliedRedeemables)
    }
}
