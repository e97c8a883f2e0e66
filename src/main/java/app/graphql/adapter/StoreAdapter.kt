/*
 * Converts StoreResult to and from the reader and writer types, passing its one store field
 * through MenuQueryAdapter wrapped by c_2 with the flag false.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.Store
import graphql.StoreResult
import xc.a_2
import xc.c_2

object StoreAdapter : a_2<StoreResult> {
    val RESPONSE_NAMES = listOf(
        "store",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): StoreResult {
        var _store: Store? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // Because the loop leaves on any index other than 0, a missing store gives
                // StoreResult(null).
                0 -> _store = c_2.b(c_2.c(MenuQueryAdapter, false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return StoreResult(_store)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: StoreResult) {
        writer.O0("store")
        c_2.b(c_2.c(MenuQueryAdapter, false)).a(writer, customScalarAdapters, value.store)
    }
}
