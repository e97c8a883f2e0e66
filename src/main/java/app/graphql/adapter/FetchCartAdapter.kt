/*
 * Converts the fetchCart result between JSON and FetchCartData, reading and writing the Cart value
 * through the same composed adapter built from EstimatedPointsAdapter with false, so any change to
 * that wrapping must be made on both paths.
 */
package app.graphql.adapter

import app.graphql.Cart
import app.graphql.FetchCartData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * Adapter for [FetchCartData].
 */
object FetchCartAdapter : a_2<FetchCartData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "fetchCart",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): FetchCartData{
        var fetchCart: Cart? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // A missing "fetchCart" key leaves fetchCart null, and that null is passed
                // straight into FetchCartData.
                0 -> fetchCart = c_2.b(c_2.c(EstimatedPointsAdapter,
                        false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return FetchCartData(fetchCart = fetchCart)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: FetchCartData,
    ) {
        writer.O0("fetchCart")
        c_2.b(c_2.c(EstimatedPointsAdapter, false)).a(writer,
                customScalarAdapters, value.fetchCart)
    }
}
