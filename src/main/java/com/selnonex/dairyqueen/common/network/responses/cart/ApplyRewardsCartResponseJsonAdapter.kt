/*
 * Reads and writes ApplyRewardsCartResponse by mapping the applyRewardsToBasket key to its cart
 * property; Moshi's CartResponse adapter handles the nested value. Parsing requires the key to be
 * present and non-null, and any extra keys are skipped.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class ApplyRewardsCartResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplyRewardsCartResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("applyRewardsToBasket")

    private val cartResponseAdapter: JsonAdapter<CartResponse> =
        moshi.adapter(CartResponse::class.java, emptySet(), "applyRewardsToBasket")

    public override fun toString(): String = buildString(46) {
            append("GeneratedJsonAdapter(").append("ApplyRewardsCartResponse").append(')') }

    public override fun fromJson(reader: JsonReader): ApplyRewardsCartResponse {
        var cart: CartResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns 0 only for applyRewardsToBasket; every other name takes the -1
            // branch.
            when (reader.selectName(options)) {
                0 -> {
                    cart = cartResponseAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("applyRewardsToBasket", "applyRewardsToBasket", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
            // endObject must come after the loop so the reader has consumed the closing brace
            // before the result is built.
            reader.endObject()
        return ApplyRewardsCartResponse(
            cart = cart ?: throw Util.missingProperty("applyRewardsToBasket", "applyRewardsToBasket", reader))
    }

    public override fun toJson(writer: JsonWriter, `value_`: ApplyRewardsCartResponse?) {
        if (`value_` == null) {
            // The order matters: the name is written between beginObject and endObject, and the
            // cart value directly after its name.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }; writer.beginObject(); writer.name("applyRewardsToBasket")
        cartResponseAdapter.toJson(writer, `value_`.cart); writer.endObject()
    }
}
