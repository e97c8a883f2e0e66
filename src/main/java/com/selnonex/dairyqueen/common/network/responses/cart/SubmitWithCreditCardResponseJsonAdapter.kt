/*
 * Maps SubmitWithCreditCardResponse to a JSON object with one key, "submitOrderWithCreditCard",
 * carrying an order. The nested order is read and written by an OrderResponse adapter created from
 * the Moshi instance. fromJson accepts the keys in any order, ignores unknown ones and requires a
 * non-null order. toJson emits only this key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SubmitWithCreditCardResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SubmitWithCreditCardResponse>() {
    /**
     * Index 0 is the only match; any other name yields -1 and is skipped.
     */
    val options = JsonReader.Options.of("submitOrderWithCreditCard")
    /**
     * The name passed here labels errors raised while reading the nested order.
     */
    val orderResponseAdapter: JsonAdapter<OrderResponse> = moshi.adapter(
        OrderResponse::class.java, emptySet(),
        "submitOrderWithCreditCard"
    )

    /**
     * Writes {"submitOrderWithCreditCard": <order>} with no other keys.
     */
    override fun toJson(writer: JsonWriter, value_: SubmitWithCreditCardResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("submitOrderWithCreditCard")
        orderResponseAdapter.toJson(writer, value_.orderResponse)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SubmitWithCreditCardResponse {
        var orderResponse: OrderResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // The elvis throw rejects an explicit JSON null for the key, while an absent key
                // is caught later, after endObject.
                0 -> orderResponse = orderResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "submitOrderWithCreditCard",
                        "submitOrderWithCreditCard", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the unknown value whatever its shape, so the loop resumes at the
                    // next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With duplicate keys, the last order read is the one used; without the key, this throws a
        // missing-property error.
        return SubmitWithCreditCardResponse(orderResponse
            ?: throw Util.missingProperty(
                "submitOrderWithCreditCard", "submitOrderWithCreditCard",
                reader
            ))
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SubmitWithCreditCardResponse)"
    }
}
