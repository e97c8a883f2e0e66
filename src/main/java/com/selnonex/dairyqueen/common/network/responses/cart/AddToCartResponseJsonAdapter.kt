/*
 * Maps the JSON key addCartItems onto the cart property of AddToCartResponse, handing the nested
 * object to Moshi's CartResponse adapter. The key name differs from the property name, so reading
 * and writing must both use addCartItems for a value to round-trip.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AddToCartResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddToCartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("addCartItems")

    /**
     * Looked up from the Moshi instance, so parsing the nested cart depends on the CartResponse
     * adapter that instance provides.
     */
    private val cartResponseAdapter: JsonAdapter<CartResponse> =
        moshi.adapter(CartResponse::class.java, emptySet(), "addCartItems")

    public override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("AddToCartResponse").append(')') }

    public override fun fromJson(reader: JsonReader): AddToCartResponse {
        var cart: CartResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null under addCartItems fails here with unexpectedNull, while a
                    // missing key fails later with missingProperty.
                    cart = cartResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addCartItems",
                            "addCartItems", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The unknown entry is discarded: for example, {"cart":{...}} is ignored
                    // entirely and leads to missingProperty.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddToCartResponse(
                cart = cart ?: throw Util.missingProperty("addCartItems", "addCartItems", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value_`: AddToCartResponse?) {
        // Null input is rejected, since this adapter always writes an object.
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("addCartItems")
        cartResponseAdapter.toJson(writer, `value_`.cart)
        writer.endObject()
    }
}
