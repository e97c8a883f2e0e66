/*
 * Reads and writes SubmitManualFireOrderResponse as a JSON object whose only recognised key,
 * "submitManualFireOrder", holds an order. The order body goes through an OrderResponse adapter
 * obtained from Moshi at construction. On read, the matching key fills orderResponse and other
 * keys are skipped with their values; a null or absent order is an error. On write, exactly one
 * key is emitted.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitManualFireOrderResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitManualFireOrderResponse>() {
    /**
     * The JSON key differs from the Kotlin property name orderResponse; this option set is where
     * that mapping lives.
     */
    val options = JsonReader.Options.of("submitManualFireOrder")
    val orderResponseAdapter: JsonAdapter<OrderResponse> = moshi.adapter(
        OrderResponse::class.java,
        emptySet(),
        "submitManualFireOrder"
    )

    override fun toJson(writer: JsonWriter, value_: SubmitManualFireOrderResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("submitManualFireOrder")
        orderResponseAdapter.toJson(writer, value_.orderResponse)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SubmitManualFireOrderResponse {
        var orderResponse: OrderResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null order for a present key throws right away instead of leaving
                // orderResponse unset.
                0 -> orderResponse = orderResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "submitManualFireOrder",
                        "submitManualFireOrder",
                        reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName leaves the value in place, so skipValue must follow to pass over
                    // the whole value, nested objects and arrays included.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checked after the object is fully consumed; {"other": 1} skips "other" and then throws
        // here because the order never arrived.
        return SubmitManualFireOrderResponse(orderResponse
            ?: throw Util.missingProperty(
                "submitManualFireOrder",
                "submitManualFireOrder", reader
            ))
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubmitManualFireOrderResponse)"
    }
}
