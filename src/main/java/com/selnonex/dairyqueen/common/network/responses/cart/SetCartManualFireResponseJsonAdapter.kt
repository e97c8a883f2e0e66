/*
 * Reads and writes SetCartManualFireResponse as a JSON object whose only known key,
 * "setCartTimeWanted", carries the cart. Moshi supplies the CartResponse adapter when this adapter
 * is constructed, and both toJson and fromJson delegate the cart to it.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class SetCartManualFireResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SetCartManualFireResponse>() {
    private val options: Options = Options.of("setCartTimeWanted")

    private val cartAdapter: JsonAdapter<CartResponse> = moshi.adapter(CartResponse::class.java, emptySet(),
            "setCartTimeWanted")

    override fun toJson(writer: JsonWriter, value: SetCartManualFireResponse?) {
        // A null value throws; wrapping with nullSafe() allows JSON null instead.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setCartTimeWanted")
        cartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SetCartManualFireResponse {
        var cart: CartResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null under "setCartTimeWanted" throws JsonDataException immediately, and a
                // repeated key leaves the last cart.
                0 -> cart = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("setCartTimeWanted",
                        "setCartTimeWanted", reader)
                else -> {
                    // Unmatched keys are consumed along with their values so parsing continues.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // When "setCartTimeWanted" was absent the local stays null and this throws, so a returned
        // object always carries a cart.
        return SetCartManualFireResponse(
                cart ?: throw Util.missingProperty("setCartTimeWanted", "setCartTimeWanted", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(SetCartManualFireResponse)"
}
