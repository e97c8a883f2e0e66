/*
 * Converts an order item option between a two-key JSON object and
 * OrderResponse.OrderItemResponse.OrderItemOptionResponse for Moshi. The constructor resolves one
 * adapter per field from the given Moshi instance, and toJson and fromJson delegate each value to
 * those adapters. Reading requires both "name" and "quantity", and writing always emits both.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class OrderResponse_OrderItemResponse_OrderItemOptionResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<OrderResponse.OrderItemResponse.OrderItemOptionResponse>() {
    /**
     * The order fixes the indices selectName returns in fromJson: 0 for "name", 1 for "quantity",
     * and -1 for any other key.
     */
    private val options: Options = Options.of("name", "quantity")

    private val nameAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

    /**
     * This uses the primitive int adapter, so a JSON null or non-integer quantity fails while
     * reading.
     */
    private val quantityAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!, emptySet(),
            "quantity")

    override fun toJson(writer: JsonWriter, value: OrderResponse.OrderItemResponse.OrderItemOptionResponse?) {
        // Null input throws instead of writing JSON null; callers that need nulls wrap the adapter
        // with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nameAdapter.toJson(writer, value.name)
        writer.name("quantity")
        quantityAdapter.toJson(writer, value.quantity)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): OrderResponse.OrderItemResponse.OrderItemOptionResponse {
        var name: String? = null
        var quantity: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated key overwrites the earlier value, and an explicit null throws
                // JsonDataException naming the field.
                0 -> name = nameAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> quantity = quantityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("quantity",
                        "quantity", reader)
                else -> {
                    // Unknown keys are consumed together with their values, so extra fields do not
                    // stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null, which throws here; for example,
        // {"name":"Extra"} fails on the missing quantity.
        return OrderResponse.OrderItemResponse.OrderItemOptionResponse(
                name ?: throw Util.missingProperty("name", "name", reader),
                quantity ?: throw Util.missingProperty("quantity", "quantity", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(OrderResponse.OrderItemResponse.OrderItemOptionResponse)"
}
