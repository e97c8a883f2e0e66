/*
 * Reads and writes TransferCartResponse as a JSON object whose key "transferBasket" holds the
 * nested TransferResponse. The nested object is delegated to the TransferResponse adapter that
 * Moshi supplies, so the cart and the item list are parsed there. On read, unknown keys are
 * skipped and a null or absent "transferBasket" throws. On write, the single key is output.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TransferCartResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<TransferCartResponse>() {
    /**
     * "transferBasket" is the only name at index 0; every other name yields -1.
     */
    val options: JsonReader.Options = JsonReader.Options.of("transferBasket")
    /**
     * Moshi resolves the generated adapter for the nested class here, and the name labels errors
     * raised from inside it.
     */
    val transferResponseAdapter: JsonAdapter<TransferCartResponse.TransferResponse> = moshi.adapter(
        TransferCartResponse.TransferResponse::class.java,
        emptySet(), "transferBasket"
    )

    override fun toJson(writer: JsonWriter, value_: TransferCartResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("transferBasket")
        // The nested adapter writes the inner object with its "cart" and "itemsNotTransferred"
        // keys.
        transferResponseAdapter.toJson(writer, value_.transferResponse)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): TransferCartResponse {
        var transferResponse: TransferCartResponse.TransferResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Any error inside the nested object, such as a missing cart, propagates out of
                // this call before the null check runs.
                0 -> transferResponse = transferResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull(
                        "transferBasket",
                        "transferBasket", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Consumes the value belonging to the skipped name, however deeply it is
                    // nested.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"transferBasket": {"cart": {...}}} yields a response whose nested list is
        // null, while {} throws a missing-property error here.
        return TransferCartResponse(transferResponse
            ?: throw Util.missingProperty(
                "transferBasket", "transferBasket",
                reader
            ))
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TransferCartResponse)"
    }
}
