/*
 * Converts SubmitWithNoCardResponse to and from a JSON object keyed "submitOrderWithCreditCard",
 * the same key the credit-card response adapter uses. The order value goes through an
 * OrderResponse adapter taken from Moshi when this adapter is built. Reading keeps the order,
 * skips unknown keys and fails on a null or missing order. Writing outputs just that one key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitWithNoCardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitWithNoCardResponse>() {
    /**
     * This key is also the one that toJson writes, so output read back with this adapter
     * round-trips.
     */
    val options = JsonReader.Options.of("submitOrderWithCreditCard")
    /**
     * The trailing name appears in errors from the nested order adapter.
     */
    val orderResponseAdapter: JsonAdapter<OrderResponse> = moshi.adapter(
        OrderResponse::class.java, emptySet(),
        "submitOrderWithCreditCard"
    )

    override fun toJson(writer: JsonWriter, value_: SubmitWithNoCardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("submitOrderWithCreditCard")
        orderResponseAdapter.toJson(writer, value_.orderResponse)
        writer.endObject()
    }

    /**
     * The object must be opened before names can be read and closed afterwards; endObject also
     * fails if names are left unread.
     */
    override fun fromJson(reader: JsonReader): SubmitWithNoCardResponse {
        var orderResponse: OrderResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null under the key throws an unexpected-null error immediately.
                0 -> orderResponse = orderResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "submitOrderWithCreditCard",
                        "submitOrderWithCreditCard", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Without this call the value would remain as the next token and the following
                    // selectName would fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The response is built only when an order was seen, e.g. {} throws a missing-property
        // error instead of returning.
        return SubmitWithNoCardResponse(orderResponse
            ?: throw Util.missingProperty(
                "submitOrderWithCreditCard", "submitOrderWithCreditCard",
                reader
            ))
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubmitWithNoCardResponse)"
    }
}
