/*
 * Converts OrderItemResponse objects to and from JSON. "name", "quantity", "totalCost" and
 * "cartItemOptions" are required, and only "specialInstructions" may be null or absent. Option
 * elements are handled by the list adapter that moshi supplies. toJson writes the five names in
 * the order of options.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class OrderResponse_OrderItemResponseJsonAdapter(moshi: Moshi) :
        JsonAdapter<OrderResponse.OrderItemResponse>() {

    /**
     * Branch numbers in fromJson are positions in this list, so reordering it changes which local
     * each member fills.
     */
    private val options = JsonReader.Options.of("name", "quantity", "specialInstructions", "totalCost", "cartItemOptions")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "quantity")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "specialInstructions")
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "totalCost")
    /**
     * Elements are decoded by whatever adapter moshi has for OrderItemOptionResponse.
     */
    private val optionsListAdapter = moshi.adapter<List<OrderResponse.OrderItemResponse.OrderItemOptionResponse>>(
        Types.newParameterizedType(List::class.java, OrderResponse.OrderItemResponse.OrderItemOptionResponse::class.java),
        emptySet(), "cartItemOptions")

    override fun fromJson(reader: JsonReader): OrderResponse.OrderItemResponse {
        var productId: String? = null
        var quantity: Int? = null
        var sizeName: String? = null
        var price: Float? = null
        // This local list is also called options. That is why selectName below must use
        // this.options to reach the JsonReader.Options field.
        var options: List<OrderResponse.OrderItemResponse.OrderItemOptionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Without "this.", the name would resolve to the local list, which is not a
            // JsonReader.Options.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productId = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("name", "name", reader)
                1 -> quantity = intAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("quantity", "quantity", reader)
                // The value of "specialInstructions" is stored as sizeName and may be null.
                2 -> sizeName = nullableStringAdapter.fromJson(reader)
                3 -> price = floatAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("totalCost", "totalCost", reader)
                // An explicit null list throws, but an empty array is accepted and gives an empty
                // list.
                4 -> options = optionsListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("cartItemOptions", "cartItemOptions", reader)
            }
        }
        reader.endObject()
        // Each required member that never appeared is reported by missingProperty under its JSON
        // name. sizeName alone may be passed as null.
        return OrderResponse.OrderItemResponse(
            productId = productId ?: throw Util.missingProperty("name", "name", reader),
            quantity = quantity ?: throw Util.missingProperty("quantity", "quantity", reader),
            sizeName = sizeName,
            price = price ?: throw Util.missingProperty("totalCost", "totalCost", reader),
            options = options ?: throw Util.missingProperty("cartItemOptions", "cartItemOptions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OrderResponse.OrderItemResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.productId)
        writer.name("quantity")
        intAdapter.toJson(writer, value.quantity)
        writer.name("specialInstructions")
        // sizeName is written back under "specialInstructions", mirroring fromJson.
        nullableStringAdapter.toJson(writer, value.sizeName)
        writer.name("totalCost")
        floatAdapter.toJson(writer, value.price)
        writer.name("cartItemOptions")
        optionsListAdapter.toJson(writer, value.options)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(OrderResponse.OrderItemResponse)"
}
