/*
 * Maps RemoveRewardResponse to and from a JSON object keyed by "removeRewardFromBasket", which
 * carries the cart. A CartResponse adapter is fetched from Moshi when the adapter is built and
 * serves both writing and reading.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RemoveRewardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RemoveRewardResponse>() {
    private val options: Options = Options.of("removeRewardFromBasket")

    private val cartAdapter: JsonAdapter<CartResponse> = moshi.adapter(CartResponse::class.java, emptySet(),
            "removeRewardFromBasket")

    override fun toJson(writer: JsonWriter, value: RemoveRewardResponse?) {
        // Null input throws rather than producing JSON null; nullSafe() wraps the adapter to allow
        // it.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("removeRewardFromBasket")
        cartAdapter.toJson(writer, value.cart)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RemoveRewardResponse {
        var cart: CartResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null cart value is rejected immediately with JsonDataException, and a later
                // duplicate key replaces an earlier cart.
                0 -> cart = cartAdapter.fromJson(reader) ?: throw Util.unexpectedNull("removeRewardFromBasket",
                        "removeRewardFromBasket", reader)
                else -> {
                    // Unrecognised keys are consumed so the reader stays aligned on the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object lacking "removeRewardFromBasket" throws here, so a returned instance always
        // has a cart.
        return RemoveRewardResponse(
                cart ?: throw Util.missingProperty("removeRewardFromBasket", "removeRewardFromBasket", reader)
        )
    }

    override fun toString(): String = "GeneratedJsonAdapter(RemoveRewardResponse)"
}
