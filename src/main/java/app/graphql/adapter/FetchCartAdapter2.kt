/*
 * Converts FetchCartData4 to and from a JSON object with a single fetchCart field, whose FetchCart
 * value is handled by BillingMethodsAdapter.
 */
package app.graphql.adapter

import app.graphql.FetchCart
import app.graphql.FetchCartData4
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

object FetchCartAdapter2 : a_2<FetchCartData4> {
    val RESPONSE_NAMES: List<String> = listOf(
            "fetchCart"
    )

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: FetchCartData4) {
        writer.O0("fetchCart")
        // Writing and reading both wrap BillingMethodsAdapter with c_2.c(…, true) and then c_2.b.
        // The two calls must stay identical, or output and input will diverge.
        c_2.b(c_2.c(BillingMethodsAdapter, true)).a(writer, customScalarAdapters, value.fetchCart)
    }

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): FetchCartData4 {
        var fetchCart: FetchCart? = null
        // The loop stops at the first result other than 0, and fetchCart stays null if the field
        // was never matched.
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> fetchCart = c_2.b(c_2.c(BillingMethodsAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return FetchCartData4(
                fetchCart = fetchCart
        )
    }
}
