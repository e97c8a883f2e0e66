/*
 * Reads and writes the outer layer of a menu response with Moshi. The layer is an object with one
 * required store key, and its contents go to the adapter Moshi supplies for the nested store type.
 * Any other key is skipped, so extra fields in the server reply are tolerated.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMenuResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetMenuResponse>() {
    /**
     * In fromJson, index 0 stands for store, and selectName returns -1 for any name not listed
     * here.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("store")

    private val storeAdapter: JsonAdapter<GetMenuResponse.GetMenuInternalResponse> =
        moshi.adapter(
            GetMenuResponse.GetMenuInternalResponse::class.java,
            emptySet(),
            "store",
        )

    override fun toString(): String = "GeneratedJsonAdapter(GetMenuResponse)"

    override fun fromJson(reader: JsonReader): GetMenuResponse {
        var store: GetMenuResponse.GetMenuInternalResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for store throws here, while an absent store key is caught
                // after the loop by missingProperty.
                0 -> store = storeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("store", "store", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMenuResponse(
            store = store ?: throw Util.missingProperty("store", "store", reader),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetMenuResponse?,
    ) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("store")
        storeAdapter.toJson(writer, value.store)
        writer.endObject()
    }
}
