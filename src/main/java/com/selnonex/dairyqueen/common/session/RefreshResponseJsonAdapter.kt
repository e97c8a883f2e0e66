/*
 * Converts RefreshResponse to and from a JSON object with the string keys "bffToken" and
 * "refreshToken". The reader accepts the keys in any order and skips unknown keys. It requires
 * both values to be present and non-null, raising Moshi's unexpectedNull or missingProperty errors
 * otherwise. The writer always emits bffToken before refreshToken and rejects a null response.
 */
package com.selnonex.dairyqueen.common.session

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "UNCHECKED_CAST", "ArrayInDataClass", "REDUNDANT_PROJECTION",
    "RedundantExplicitType", "LocalVariableName", "RedundantVisibilityModifier",
)
public class RefreshResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshResponse>() {
    /**
     * selectName maps "bffToken" to 0, "refreshToken" to 1, and any other key to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("bffToken", "refreshToken")

    /**
     * A single String adapter serves both fields, since both have the same type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "bffToken")

    public override fun fromJson(reader: JsonReader): RefreshResponse {
        var bffToken: String? = null
        var refreshToken: String? = null

        reader.beginObject()
        // Each matched key overwrites its local, so a repeated key keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> bffToken = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("bffToken", "bffToken", reader)
                1 -> refreshToken = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"bffToken":"a"} reaches this point with refreshToken still null, so
        // missingProperty is thrown for refreshToken.
        return RefreshResponse(
            bffToken = bffToken ?: throw Util.missingProperty("bffToken", "bffToken", reader),
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken", "refreshToken",
                    reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: RefreshResponse?) {
        // Null input is refused here, so callers that need it must wrap this adapter with
        // nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bffToken")
        stringAdapter.toJson(writer, value.bffToken)
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    /**
     * The capacity of 37 equals the length of "GeneratedJsonAdapter(RefreshResponse)".
     */
    public override fun toString(): String = buildString(37) {
            append("GeneratedJsonAdapter(").append("RefreshResponse").append(')')
        }
}
