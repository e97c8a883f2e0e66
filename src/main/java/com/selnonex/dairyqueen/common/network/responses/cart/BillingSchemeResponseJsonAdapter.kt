/*
 * Reads and writes BillingSchemeResponse, where id and type may each be missing or null. One
 * nullable String adapter serves both keys, and nothing here throws for an absent field.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class BillingSchemeResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<BillingSchemeResponse>() {
    /**
     * Index 0 is id and index 1 is type, matching the when branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "type")

    /**
     * Declared as String?, so a JSON null is accepted and kept as null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
        "id")

    public override fun toString(): String = buildString(41) {
            append("GeneratedJsonAdapter(").append("BillingSchemeResponse").append(')') }

    public override fun fromJson(reader: JsonReader): BillingSchemeResponse {
        var id: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Example: {"type":"x"} leaves id null and yields BillingSchemeResponse(null,
                // "x").
                0 -> id = stringAdapter.fromJson(reader)
                1 -> type = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BillingSchemeResponse(
            id = id,
            type = type,
        )
    }

    public override fun toJson(writer: JsonWriter, `value_`: BillingSchemeResponse?) {
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys are written for every value; how a null field appears depends on the writer's
        // serializeNulls setting.
        writer.name("id")
        stringAdapter.toJson(writer, `value_`.id)
        writer.name("type")
        stringAdapter.toJson(writer, `value_`.type)
        writer.endObject()
    }
}
