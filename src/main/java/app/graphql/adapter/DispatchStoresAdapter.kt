/*
 * Converts DispatchStoresResult to and from the reader and writer types. Its dispatchStores field
 * goes through SearchResultAdapter, which holds the search text and the list of stores.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.graphql.DispatchStores
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.DispatchStoresResult
import xc.a_2
import xc.c_2

object DispatchStoresAdapter : a_2<DispatchStoresResult> {
    val RESPONSE_NAMES = listOf(
        "dispatchStores",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): DispatchStoresResult {
        var _dispatchStores: DispatchStores? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // SearchResultAdapter is wrapped with the flag false here, unlike the true passed
                // for the payload adapters in this package, and b and a must pass the same flag.
                0 -> _dispatchStores = c_2.b(c_2.c(SearchResultAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return DispatchStoresResult(_dispatchStores)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: DispatchStoresResult) {
        writer.O0("dispatchStores")
        c_2.b(c_2.c(SearchResultAdapter, false)).a(writer, customScalarAdapters, value.dispatchStores)
    }
}
