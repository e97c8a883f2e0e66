/*
 * Maps UpdateCartItemsResponse to a JSON object whose one recognised key, "updateCartItems", holds
 * the updated cart. The cart body is delegated to a CartResponse adapter obtained from Moshi at
 * construction. fromJson skips unknown keys and requires a non-null cart before building the
 * response after the object closes. toJson writes only this key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateCartItemsResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateCartItemsResponse>() {
    /**
     * The JSON key "updateCartItems" maps to the Kotlin property cartResponse.
     */
    val options = JsonReader.Options.of("updateCartItems")
    val cartResponseAdapter: JsonAdapter<CartResponse> = moshi.adapter(
        CartResponse::class.java,
        emptySet(), "updateCartItems"
    )

    /**
     * Writes {"updateCartItems": <cart>}, letting the cart adapter produce the nested object.
     */
    override fun toJson(writer: JsonWriter, value_: UpdateCartItemsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateCartItems")
        cartResponseAdapter.toJson(writer, value_.cartResponse)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): UpdateCartItemsResponse {
        var updateCartItems: CartResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null value throws an unexpected-null error immediately, and a duplicate
                // key replaces the earlier cart.
                0 -> updateCartItems = cartResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "updateCartItems",
                        "updateCartItems", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned for the next
                    // hasNext check.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reached after the object is closed; when the key never appeared, for example in {"x":
        // 1}, this throws a missing-property error.
        return UpdateCartItemsResponse(updateCartItems
            ?: throw Util.missingProperty(
                "updateCartItems", "updateCartItems",
                reader
            ))
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(UpdateCartItemsResponse)"
    }
}
