/*
 * Converts RefreshRequest to and from a JSON object with the single string key "refreshToken".
 * Reading walks the object's names, matches them against the prepared options, skips unknown keys,
 * and throws Moshi errors if the token is null or absent. Writing emits that one key and refuses a
 * null request.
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
public class RefreshRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RefreshRequest>() {
    /**
     * selectName returns 0 for "refreshToken" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("refreshToken")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "refreshToken")

    public override fun fromJson(reader: JsonReader): RefreshRequest {
        var refreshToken: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null, as in {"refreshToken":null}, throws here. If the key repeats,
                // the last value wins.
                0 -> refreshToken = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("refreshToken", "refreshToken", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing key, as in {}, throws missingProperty here.
        return RefreshRequest(
            refreshToken = refreshToken ?: throw Util.missingProperty("refreshToken",
                "refreshToken", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: RefreshRequest?) {
        // Nullable values must go through nullSafe(), which handles null before this method runs.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("refreshToken")
        stringAdapter.toJson(writer, value.refreshToken)
        writer.endObject()
    }

    /**
     * The capacity of 36 equals the length of "GeneratedJsonAdapter(RefreshRequest)".
     */
    public override fun toString(): String = buildString(36) {
            append("GeneratedJsonAdapter(").append("RefreshRequest").append(')')
        }
}
