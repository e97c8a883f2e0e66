/*
 * Reads and writes GetChallengeResponse using only the "value" key, and skips unknown keys. The
 * inherited AuthResponse fields are neither read nor written, so a parsed instance always has them
 * null.
 */
package com.selnonex.dairyqueen.common.network.responses.auth

import c00.JsonAdapter
import com.squareup.moshi.JsonReader
import c00.JsonWriter
import c00.Moshi

/**
 * GeneratedJsonAdapter for [GetChallengeResponse]
 */
class GetChallengeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetChallengeResponse>() {
    /**
     * Index 0 in this table maps to the single branch in fromJson; every other name yields -1.
     */
    private val options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "value")

    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("GetChallengeResponse").append(')') }

    override fun fromJson(reader: JsonReader): GetChallengeResponse {
        var value_: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or JSON-null value leaves the result null, and a repeated key keeps
                // the last value.
                0 -> value_ = stringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetChallengeResponse(
            value = value_,
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetChallengeResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value_.value)
        writer.endObject()
    }
}
