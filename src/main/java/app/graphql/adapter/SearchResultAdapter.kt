/*
 * Converts DispatchStores, an optional searchResult string and an optional list of stores, to and
 * from the reader and writer types. Each store is handled by StoreDistanceAdapter inside the same
 * c_2 layering in both directions.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.graphql.DispatchStores
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.StoreDistance
import xc.a_2
import xc.c_2

object SearchResultAdapter : a_2<DispatchStores> {
    val RESPONSE_NAMES = listOf(
        "searchResult",
        "stores",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): DispatchStores {
        var _searchResult: String? = null
        var _stores: List<StoreDistance?>? = null
        while (true) {
            // Fields are matched by their position in RESPONSE_NAMES, so they may arrive in any
            // order. For stores followed by searchResult, the loop takes index 1, then 0, then
            // leaves on the next unmatched index.
            when (reader.E0(RESPONSE_NAMES)) {
                0 -> _searchResult = c_2.h.b(reader, customScalarAdapters)
                1 -> _stores = c_2.b(c_2.a(c_2.b(c_2.c(StoreDistanceAdapter, false)))).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return DispatchStores(
            searchResult = _searchResult,
            stores = _stores
        )
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: DispatchStores) {
        writer.O0("searchResult")
        c_2.h.a(writer, customScalarAdapters, value.searchResult)
        writer.O0("stores")
        c_2.b(c_2.a(c_2.b(c_2.c(StoreDistanceAdapter, false)))).a(writer, customScalarAdapters, value.stores as List<StoreDistance?>?)
    }
}
