/*
 * Reads and writes CreateDispatchBasketResponse as a JSON object whose one recognised key,
 * createDispatchBasket, holds a cart. The cart itself is handed to the CartResponse adapter
 * obtained from the Moshi instance at construction. This class only checks that the key is present
 * and not null.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.selnonex.dairyqueen.common.network.responses.cart.CartResponse

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import moshiutil.Util

import moshioptions.Options

class CreateDispatchBasketResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CreateDispatchBasketResponse>() {
    private val options: Options = Options.of("createDispatchBasket")

    private val cartResponseAdapter: JsonAdapter<CartResponse> =
        moshi.adapter(CartResponse::class.java, emptySet(), "createDispatchBasket")

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(50)
        sb.append("GeneratedJsonAdapter(")
        sb.append("CreateDispatchBasketResponse")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): CreateDispatchBasketResponse {
        var createDispatchBasket: CartResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Any key other than createDispatchBasket gives -1 and is skipped whole, nested
            // objects included.
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0
            ) createDispatchBasket =
                (this.cartResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("createDispatchBasket", "createDispatchBasket", reader))
        }
        reader.endObject()
        // An object with no createDispatchBasket key, such as {}, reaches this point with the
        // variable still null and throws the missing-property error; a null value has already
        // failed inside the loop.
        return CreateDispatchBasketResponse(
            createDispatchBasket = (createDispatchBasket
                ?: throw Util.missingProperty("createDispatchBasket", "createDispatchBasket", reader))
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: CreateDispatchBasketResponse?
    ) {
        // Null input is refused; callers that need to write null must use a nullSafe wrapper, as
        // the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("createDispatchBasket")
        this.cartResponseAdapter.toJson(writer, value_.createDispatchBasket)
        writer.endObject()
    }
}
