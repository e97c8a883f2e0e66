/*
 * Moshi adapter for a wrapper object whose restaurantIds key holds a list of RadarStoreResponse.
 * Unlike the store adapter, it treats the list as optional. An absent key leaves restaurantIds
 * null, and each element of the list is decoded by the RadarStoreResponse adapter that Moshi
 * supplies.
 */
package com.selnonex.dairyqueen.common.remoteConfig

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import app.settings3.ComposeUtils

/**
 * JSON adapter for [RadarWrapperResponse].
 */
class RadarWrapperResponseJsonAdapter (
    moshi: Moshi
) : JsonAdapter<RadarWrapperResponse>() {
    private val options = JsonReader.Options.of("restaurantIds")
    /**
     * The parameterized List type makes Moshi build the list adapter from its collection support
     * and the element adapter for RadarStoreResponse.
     */
    private val listAdapter = moshi.adapter<List<RadarStoreResponse>>(
            Types.newParameterizedType(List::class.java, RadarStoreResponse::class.java),
            emptySet(),
            "restaurantIds"
        )
    override fun fromJson(reader: JsonReader): RadarWrapperResponse {
        reader.beginObject()
        var restaurantIds: List<RadarStoreResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // No null check is made, so an explicit JSON null and a missing key both leave the
                // field null.
                0 -> {
                    restaurantIds =  listAdapter.fromJson(reader)
                }

                -1 -> {
                    // Unknown keys are consumed in full so that parsing can continue with the next
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Built even when restaurantIds was never seen, passing null through.
        return RadarWrapperResponse(
            restaurantIds = restaurantIds
        )
    }

    override fun toJson(writer: JsonWriter, value: RadarWrapperResponse?) {
            // The wrapper itself must not be null, although its list may be.
            if (value == null) {
                throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
            }
            writer.beginObject()
            writer.name("restaurantIds")
            listAdapter.toJson(writer, value.restaurantIds)
            writer.endObject()
    }

    override fun toString(): String {
        // The capacity of 42 equals the length of the text that follows.
        return ComposeUtils.buildStringWithCapacity(42, "GeneratedJsonAdapter(RadarWrapperResponse)")
    }

}
