/*
 * Converts a restaurant amenity between JSON {"featureId": ...} and RestaurantAmenityResponse,
 * storing the feature identifier string in the code property. fromJson walks the object key by
 * key, keeps the last featureId it sees, skips everything else and then requires that the value
 * was set. toJson writes the one key back from code.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName")
class RestaurantResponse_MiniSite_RestaurantAmenityResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestaurantResponse.MiniSite.RestaurantAmenityResponse>() {

    private val options = JsonReader.Options.of(
        "featureId",
    )

    private val featureIdAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "featureId",
    )

    override fun toJson(
        writer: JsonWriter,
        value_: RestaurantResponse.MiniSite.RestaurantAmenityResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("featureId")
        featureIdAdapter.toJson(writer, value_.code)
        writer.endObject()
    }

    override fun fromJson(
        reader: JsonReader,
    ): RestaurantResponse.MiniSite.RestaurantAmenityResponse? {
        var code: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A featureId of JSON null throws at once through unexpectedNull instead of
                    // falling through to the missing-property check below.
                    code =
                        featureIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "featureId",
                            "featureId",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // code can only still be null here if featureId never appeared; for example, {"other":1}
        // throws missingProperty naming featureId.
        return RestaurantResponse.MiniSite.RestaurantAmenityResponse(
            code = code ?: throw Util.missingProperty("featureId", "featureId", reader),
        )
    }

    /**
     * The capacity of 78 exceeds the 75 characters appended.
     */
    override fun toString(): String = buildString(78) {
        append("GeneratedJsonAdapter(").append("RestaurantResponse.MiniSite.RestaurantAmenityResponse").append(')')
    }
}
