/*
 * Converts CancelOrderResponse to and from a JSON object with one key, cancelOrder, whose value is
 * handed to Moshi's OrderResponse adapter. fromJson walks the object's names, keeps the last
 * cancelOrder value and skips every other name, then fails if the key never appeared. toJson
 * writes that single key back.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.cart.OrderResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class CancelOrderResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CancelOrderResponse>() {
    /**
     * The JSON key is cancelOrder although the Kotlin property is order, so renaming the property
     * leaves the wire name unchanged.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cancelOrder")

    private val orderResponseAdapter: JsonAdapter<OrderResponse> = moshi.adapter(OrderResponse::class.java, emptySet(),
            "cancelOrder")

    override fun toString(): String = "GeneratedJsonAdapter(CancelOrderResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): CancelOrderResponse {
        var cancelOrder: OrderResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once, which is reported separately from the key being
                // absent; absence is caught after the loop.
                0 -> cancelOrder = orderResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cancelOrder",
                        "cancelOrder", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CancelOrderResponse(cancelOrder ?: throw Util.missingProperty("cancelOrder", "cancelOrder", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: CancelOrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cancelOrder")
        orderResponseAdapter.toJson(writer, value_.order)
        writer.endObject()
    }
}
