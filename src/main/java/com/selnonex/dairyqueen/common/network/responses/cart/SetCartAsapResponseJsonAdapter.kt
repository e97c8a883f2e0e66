/*
 * Translates SetCartAsapResponse to and from a JSON object whose "setCartAsap" key holds the cart.
 * The cart adapter comes from the supplied Moshi instance at construction, and both directions
 * reuse it.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetCartAsapResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetCartAsapResponse>() {
    private val options: Options = Options.of("setCartAsap")

    private val cartAdapter: JsonAdapter<CartResponse> = moshi.adapter(CartResponse::class.java, emptySet(),
            "setCartAsap")

    override fun toJson(writer: JsonWriter, value: SetCartAsapResponse?) {
        // A null value throws here; nullSafe() is needed to write JSON null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setCartAsap")
        cartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SetCartAsapResponse {
        var cart: CartResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null under "setCartAsap" fails at once with JsonDataException, and duplicates
                // keep the last cart.
                0 -> cart = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setCartAsap",
                        "setCartAsap", reader)
                else -> {
                    // Other keys are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing "setCartAsap" key throws here, so the result never lacks a cart.
        return SetCartAsapResponse(
                cart ?: throw Util.missingProperty("setCartAsap", "setCartAsap", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetCartAsapResponse)"
}
