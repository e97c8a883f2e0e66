/*
 * Converts TransferCartResponse.TransferResponse to and from a JSON object with two known keys.
 * "cart" fills cartResponse and is required; "itemsNotTransferred" fills a nullable list of
 * strings. Each key has its own nested adapter built from the Moshi instance. Reading accepts the
 * keys in any order and skips unknown ones, while writing always outputs both keys, cart first.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class TransferCartResponse_TransferResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferCartResponse.TransferResponse>() {
    /**
     * The order of these names fixes the indices in fromJson: 0 for "cart" and 1 for
     * "itemsNotTransferred".
     */
    val options = JsonReader.Options.of("cart", "itemsNotTransferred")
    /**
     * The JSON name "cart" differs from the property cartResponse, and this argument labels errors
     * from the cart adapter.
     */
    val cartResponseAdapter: JsonAdapter<CartResponse> = moshi.adapter(
        CartResponse::class.java,
        emptySet(),
        "cart"
    )
    /**
     * The element type comes from the parameterized List<String> type, so each entry in the array
     * is read as a string.
     */
    val itemsNotTransferredAdapter = moshi.adapter<List<String>>(
        Types.newParameterizedType(
            MutableList::class.java,
            String::class.java
        ),
        emptySet(),
        "itemsNotTransferred"
    )

    override fun toJson(writer: JsonWriter, value_: TransferCartResponse.TransferResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cart")
        cartResponseAdapter.toJson(writer, value_.cartResponse)
        writer.name("itemsNotTransferred")
        // itemsNotTransferred may be null, and the value is handed to the list adapter either way,
        // so the name is always written.
        itemsNotTransferredAdapter.toJson(writer, value_.itemsNotTransferred)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TransferCartResponse.TransferResponse {
        // Each local stays null until its key is read, which is how the missing-key and
        // absent-list cases are told apart after the loop.
        var cart: CartResponse? = null
        var itemsNotTransferred: List<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Only the cart is null-checked during the loop; {"cart": null} throws at once.
                0 -> cart = cartResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("cart", "cart", reader)
                // There is no null check here: a JSON null or an absent key both leave the list
                // null, and a repeated key keeps the last value.
                1 -> itemsNotTransferred = itemsNotTransferredAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Only the cart is mandatory; for example, {"cart": {...}, "itemsNotTransferred": ["a"]}
        // gives a one-entry list, while omitting "cart" throws here.
        return TransferCartResponse.TransferResponse(cart
            ?: throw Util.missingProperty("cart", "cart", reader),
            itemsNotTransferred)
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TransferCartResponse.TransferResponse)"
    }
}
