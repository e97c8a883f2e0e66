/*
 * Converts SetCartTimeWantedResponse to and from a JSON object with a single key,
 * "setCartTimeWanted", whose value is a cart. The cart body itself is handled by a CartResponse
 * adapter fetched from Moshi in the constructor. fromJson scans the object's names, keeps the cart
 * when the key matches and skips everything else, then builds the response once the object is
 * closed. toJson writes only that one key back, so a read followed by a write drops any unknown
 * keys.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SetCartTimeWantedResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<SetCartTimeWantedResponse>() {
    /**
     * selectName returns 0 for this one name and -1 for any other name, which drives the when in
     * fromJson.
     */
    val options = JsonReader.Options.of("setCartTimeWanted")
    /**
     * The last argument is the JSON name that appears in errors from the nested adapter, here the
     * key rather than the Kotlin property cart.
     */
    val cartResponseAdapter: JsonAdapter<CartResponse> = moshi.adapter(
        CartResponse::class.java, emptySet(),
        "setCartTimeWanted"
    )

    override fun toJson(writer: JsonWriter, value_: SetCartTimeWantedResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("setCartTimeWanted")
        cartResponseAdapter.toJson(writer, value_.cart)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): SetCartTimeWantedResponse {
        var cart: CartResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once, e.g. {"setCartTimeWanted": null}; if the
                // key appears twice, the later cart replaces the earlier one.
                0 -> cart = cartResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "setCartTimeWanted",
                        "setCartTimeWanted", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This point is reached only after endObject, so an object without the key, such as {},
        // fails here with a missing-property error.
        return SetCartTimeWantedResponse(cart
            ?: throw Util.missingProperty("setCartTimeWanted", "setCartTimeWanted", reader))
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SetCartTimeWantedResponse)"
    }
}
