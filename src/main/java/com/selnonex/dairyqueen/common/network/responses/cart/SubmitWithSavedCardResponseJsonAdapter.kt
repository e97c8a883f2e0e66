/*
 * Reads and writes SubmitWithSavedCardResponse through a one-key JSON object,
 * "submitOrderWithSavedCard", whose value is an order. A nested OrderResponse adapter, taken from
 * Moshi in the constructor, handles the order itself. fromJson loops over all names, keeps the
 * matching one and skips the rest, and only then checks that an order was found. toJson emits the
 * single key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitWithSavedCardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitWithSavedCardResponse>() {
    /**
     * Renames the Kotlin property orderResponse to this JSON key for both reading and writing.
     */
    val options = JsonReader.Options.of("submitOrderWithSavedCard")
    val orderResponseAdapter: JsonAdapter<OrderResponse> = moshi.adapter(
        OrderResponse::class.java, emptySet(),
        "submitOrderWithSavedCard"
    )

    /**
     * A null response throws instead of writing JSON null, leaving null handling to a nullSafe
     * wrapper.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitWithSavedCardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("submitOrderWithSavedCard")
        orderResponseAdapter.toJson(writer, value_.orderResponse)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SubmitWithSavedCardResponse {
        var orderResponse: OrderResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the key repeats, each later value overwrites orderResponse, and any null
                // among them throws.
                0 -> orderResponse = orderResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "submitOrderWithSavedCard",
                        "submitOrderWithSavedCard", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Passes over the whole unknown value, so the next loop turn reads the
                    // following name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs after the object is closed, so the missing-key error reports the reader's
        // position after the object.
        return SubmitWithSavedCardResponse(orderResponse
            ?: throw Util.missingProperty(
                "submitOrderWithSavedCard", "submitOrderWithSavedCard",
                reader
            ))
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubmitWithSavedCardResponse)"
    }
}
