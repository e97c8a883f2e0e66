/*
 * Converts GetOrderResponse to and from a JSON object with the single key order, passing the value
 * to Moshi's OrderResponse adapter. Other keys are skipped, a repeated order key keeps its last
 * value, and the result is built only after the closing brace is consumed.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.cart.OrderResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetOrderResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("order")

    private val orderResponseAdapter: JsonAdapter<OrderResponse> = moshi.adapter(OrderResponse::class.java,
            emptySet(), "order")

    override fun toString(): String = "GeneratedJsonAdapter(GetOrderResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetOrderResponse {
        var order: OrderResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null and absence are reported separately: {"order":null} fails here, while {}
                // fails after the loop.
                0 -> order = orderResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("order", "order", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetOrderResponse(order ?: throw Util.missingProperty("order", "order", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: GetOrderResponse?) {
        if (value_ == null) {
            // Serialising a null GetOrderResponse throws; wrap the adapter with nullSafe to write
            // JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("order")
        orderResponseAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
