/*
 * Reads and writes RemoveCartItemResponse as a JSON object whose only known key, "removeCartItem",
 * holds the cart, so the property name cart never appears in JSON. The CartResponse adapter is
 * looked up once from Moshi at construction and reused in both directions.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RemoveCartItemResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveCartItemResponse>() {
    private val options: Options = Options.of("removeCartItem")

    private val cartAdapter: JsonAdapter<CartResponse> = moshi.adapter(CartResponse::class.java, emptySet(),
            "removeCartItem")

    override fun toJson(writer: JsonWriter, value: RemoveCartItemResponse?) {
        // Null input throws; wrap with nullSafe() to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("removeCartItem")
        cartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RemoveCartItemResponse {
        var cart: CartResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null here throws JsonDataException, and a repeated key keeps the
                // last cart.
                0 -> cart = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("removeCartItem",
                        "removeCartItem", reader)
                else -> {
                    // Any other key is skipped along with its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "removeCartItem" never appeared, for example with {}, construction throws instead of
        // returning a partial object.
        return RemoveCartItemResponse(
                cart ?: throw Util.missingProperty("removeCartItem", "removeCartItem", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoveCartItemResponse)"
}
