/*
 * Converts GiftCardBalanceRequest to and from a JSON object whose keys cardnumber, pin and
 * billingSchemeId are all required strings. Reading matches each key against a prebuilt option
 * table and fills nullable locals. The object is built only after the closing brace, once every
 * local is set. Writing emits the three keys in a fixed order through one shared string adapter.
 */
package com.selnonex.dairyqueen.common.network.requests.giftCard

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GiftCardBalanceRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GiftCardBalanceRequest>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that selectName returns in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cardnumber", "pin",
        "billingSchemeId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardnumber")

    override fun fromJson(reader: JsonReader): GiftCardBalanceRequest {
        var cardnumber: String? = null
        var pin: String? = null
        var billingScheme: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key whose value is JSON null fails here with unexpectedNull, separately from a
                // key that is absent.
                0 -> cardnumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cardnumber",
                    "cardnumber", reader)
                1 -> pin = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("pin", "pin", reader)
                2 -> billingScheme = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("billingSchemeId",
                    "billingSchemeId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the object fails here with missingProperty. A key given twice keeps
        // its last value, because each match overwrites the local.
        return GiftCardBalanceRequest(
            cardnumber = cardnumber ?: throw Util.missingProperty("cardnumber", "cardnumber", reader),
            pin = pin ?: throw Util.missingProperty("pin", "pin", reader),
            billingSchemeId = billingScheme ?: throw Util.missingProperty("billingSchemeId",
                "billingSchemeId", reader)

        )
    }

    override fun toJson(writer: JsonWriter, value_: GiftCardBalanceRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardnumber")
        stringAdapter.toJson(writer, value_.cardnumber)
        writer.name("pin")
        stringAdapter.toJson(writer, value_.pin)
        writer.name("billingSchemeId")
        stringAdapter.toJson(writer, value_.billingSchemeId)
        writer.endObject()
    }
    override fun toString(): String {
        // The capacity 44 equals the length of the built text
        // "GeneratedJsonAdapter(GiftCardBalanceRequest)".
        return buildString(44) { append("GeneratedJsonAdapter(").append("GiftCardBalanceRequest").append(")") }
    }
}
