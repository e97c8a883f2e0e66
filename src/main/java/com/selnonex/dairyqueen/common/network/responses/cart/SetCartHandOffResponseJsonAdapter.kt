/*
 * Serialises SetCartHandOffResponse as a single-key JSON object, "setCartHandoffMethod", and
 * parses it back. The key differs from the property name cart, and one CartResponse adapter
 * obtained from Moshi at construction handles both reading and writing.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SetCartHandOffResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetCartHandOffResponse>() {
    private val options: Options = Options.of("setCartHandoffMethod")

    private val cartAdapter: JsonAdapter<CartResponse> = moshi.adapter(CartResponse::class.java, emptySet(),
            "setCartHandoffMethod")

    override fun toJson(writer: JsonWriter, value: SetCartHandOffResponse?) {
        // Null input throws NullPointerException; the nullSafe() wrapper is required to emit JSON
        // null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setCartHandoffMethod")
        cartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SetCartHandOffResponse {
        var cart: CartResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null throws JsonDataException, and a second occurrence of the key
                // replaces the first cart.
                0 -> cart = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setCartHandoffMethod",
                        "setCartHandoffMethod", reader)
                else -> {
                    // Keys other than "setCartHandoffMethod" are skipped with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, for example with {}, this throws instead of building an
        // object without a cart.
        return SetCartHandOffResponse(
                cart ?: throw Util.missingProperty("setCartHandoffMethod", "setCartHandoffMethod", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetCartHandOffResponse)"
}
