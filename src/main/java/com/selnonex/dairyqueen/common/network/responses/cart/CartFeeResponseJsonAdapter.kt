/*
 * Reads and writes CartFeeResponse, requiring both description and amount. Each value is collected
 * into a nullable local as names arrive, in any order. The object is built only after endObject,
 * and any local still null at that point raises missingProperty.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class CartFeeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CartFeeResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "description")

    /**
     * Primitive float adapter, so the JSON number is read as a Kotlin Float.
     */
    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.javaPrimitiveType,
        emptySet(), "amount")

    public override fun toString(): String = buildString(38) {
            append("GeneratedJsonAdapter(").append("CartFeeResponse").append(')') }

    public override fun fromJson(reader: JsonReader): CartFeeResponse {
        var description: String? = null
        // Kept nullable so a missing amount can be told apart from a parsed 0.0.
        var amount: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for description fails immediately with unexpectedNull
                    // naming the key.
                    description = stringAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("description", "description", reader)
                }

                1 -> {
                    amount = floatAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("amount", "amount", reader)
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"description":"Delivery"} ends with amount still null, so missingProperty for
        // amount is thrown and no object is created.
        return CartFeeResponse(
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            amount = amount ?: throw Util.missingProperty("amount", "amount", reader)
        )
    }

    /**
     * Null input is refused; nullable values need the adapter wrapped with nullSafe().
     */
    public override fun toJson(writer: JsonWriter, `value_`: CartFeeResponse?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        stringAdapter.toJson(writer, `value_`.description)
        writer.name("amount")
        floatAdapter.toJson(writer, `value_`.amount)
        writer.endObject()
    }
}
