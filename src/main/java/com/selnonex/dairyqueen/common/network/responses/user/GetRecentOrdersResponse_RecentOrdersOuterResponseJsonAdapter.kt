/*
 * Converts between a JSON object with a single orderHistory array and
 * GetRecentOrdersResponse.RecentOrdersOuterResponse, whose property is named orders rather than
 * orderHistory. Reading fills one nullable local while the reader walks the object, then builds
 * the result. Writing emits the same single name. Both directions hand the list itself to a list
 * adapter that is obtained from the Moshi instance at construction.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.cart.OrderResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [GetRecentOrdersResponse.RecentOrdersOuterResponse] with Moshi.
 */
internal class GetRecentOrdersResponse_RecentOrdersOuterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRecentOrdersResponse.RecentOrdersOuterResponse>() {
    /**
     * Index 0 matches orderHistory; selectName returns -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("orderHistory")

    /**
     * Element parsing is delegated, so the adapter for OrderResponse decides how each order is
     * read.
     */
    private val adapter: JsonAdapter<List<OrderResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, OrderResponse::class.java), emptySet(), "orderHistory")!!

    override fun fromJson(reader: JsonReader): GetRecentOrdersResponse.RecentOrdersOuterResponse {
        var orderHistory: List<OrderResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for orderHistory fails here instead of being treated as
                // absent.
                0 -> orderHistory = adapter.fromJson(reader) ?: throw Util.unexpectedNull("orderHistory", "orderHistory", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetRecentOrdersResponse.RecentOrdersOuterResponse(
                orders = orderHistory ?: throw Util.missingProperty("orderHistory", "orderHistory", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetRecentOrdersResponse.RecentOrdersOuterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("orderHistory")
        adapter.toJson(writer, value.orders)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetRecentOrdersResponse.RecentOrdersOuterResponse)"
    }
}
