/*
 * Converts OrderDiscountsResponse objects to and from JSON. Both "description" and "amount" are
 * required: an explicit null throws while the member is read, and an absence throws once the
 * object is closed. toJson writes the same two names.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OrderResponse_OrderDiscountsResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderResponse.OrderDiscountsResponse>() {

    /**
     * Index 0 is "description" and index 1 is "amount". Any other name returns -1 and is skipped.
     */
    private val options = JsonReader.Options.of("description", "amount")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "description")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "amount")

    override fun fromJson(reader: JsonReader): OrderResponse.OrderDiscountsResponse {
        var description: String? = null
        var amount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // If "description" appears more than once, the last value wins.
                0 -> description = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "description", reader)
                1 -> amount = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("amount", "amount", reader)
            }
        }
        reader.endObject()
        // The text read from "description" is stored as discountId.
        return OrderResponse.OrderDiscountsResponse(
            discountId = description ?: throw Util.missingProperty("description", "description", reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderResponse.OrderDiscountsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        // discountId goes back under "description", the name it was read from.
        stringAdapter.toJson(writer, value.discountId)
        writer.name("amount")
        floatAdapter.toJson(writer, value.amount)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(OrderResponse.OrderDiscountsResponse)"
}
