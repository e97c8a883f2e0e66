/*
 * Moshi adapter for an object with a single required string, restaurantId. Reading skips every
 * other key and fails when restaurantId is null or missing. Writing emits only that one key.
 */
package com.selnonex.dairyqueen.common.remoteConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.settings3.ComposeUtils

/**
 * JSON adapter for [RadarStoreResponse].
 */
class RadarStoreResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RadarStoreResponse>() {
    private val options = JsonReader.Options.of("restaurantId")
    /**
     * A non-null String adapter, so a JSON null is never turned into an empty id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "restaurantId")
    override fun fromJson(reader: JsonReader): RadarStoreResponse {
        reader.beginObject()
        var restaurantId: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If restaurantId appears more than once, the last value wins.
                0 -> restaurantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("restaurantId", "restaurantId", reader)

                -1 -> {
                    // Skipping both the name and its value keeps extra fields from breaking the
                    // parse.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // For example, {"name": "x"} parses without error but fails here because restaurantId
        // never appeared.
        return RadarStoreResponse(
            restaurantId = restaurantId
                ?: throw Util.missingProperty("restaurantId", "restaurantId", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: RadarStoreResponse?) {
        if (value == null) {
            // Requires nullSafe() on this adapter before a null can be written.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("restaurantId")
        stringAdapter.toJson(writer, value.restaurantId)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 40 equals the length of the text that follows.
        return ComposeUtils.buildStringWithCapacity(40, "GeneratedJsonAdapter(RadarStoreResponse)")
    }

}
