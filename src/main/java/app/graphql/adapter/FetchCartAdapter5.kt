/*
 * Reads and writes FetchCartData5, whose one field, fetchCart, is handled by
 * AppliedRedeemablesAdapter3 inside c_2 wrappers. Read and write use the same chain.
 */
package app.graphql.adapter

import app.graphql.FetchCartCart
import app.graphql.FetchCartData5
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object FetchCartAdapter5 : a_2<FetchCartData5> {

    val RESPONSE_NAMES = b_2.i("fetchCart")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): FetchCartData5 {
        var fetchCart: FetchCartCart? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // The flag passed to c_2.c is false here, unlike the true used by the other
                // single-field wrappers among these adapters. Keep it matched with a.
                0 -> fetchCart = c_2.b(c_2.c(AppliedRedeemablesAdapter3, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        // If the fetchCart key is absent, the result holds null.
        return FetchCartData5(fetchCart)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchCartData5
    ) {
        writer.O0("fetchCart")
        c_2.b(c_2.c(AppliedRedeemablesAdapter3, false)).a(writer, customScalarAdapters, value.fetchCart)
    }
}
