/*
 * Converts one day's special between JSON of the form {"description": ...} and
 * DailySpecialResponse, whose name property holds the description string. Reading ignores unknown
 * keys, rejects a JSON null for description and rejects an object without it, so every instance it
 * returns carries a non-null name. Writing emits the single description key.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName")
class RestaurantResponse_MiniSite_DailySpecialsResponse_DailySpecialResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse>() {

    private val options = JsonReader.Options.of(
        "description",
    )

    private val descriptionAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "description",
    )

    override fun toJson(
        writer: JsonWriter,
        value_: RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.name)
        writer.endObject()
    }

    override fun fromJson(
        reader: JsonReader,
    ): RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse? {
        var name: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There are two separate failure paths: a description that is present but null
                    // fails here through unexpectedNull, while an absent one fails after the loop
                    // through missingProperty.
                    name =
                        descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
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
        // For example, {"description":"x","extra":1} yields name "x", while {} throws because name
        // stayed null.
        return RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse(
            name = name ?: throw Util.missingProperty("description", "description", reader),
        )
    }

    /**
     * The capacity of 100 exceeds the 92 characters appended, so the builder never grows.
     */
    override fun toString(): String = buildString(100) {
        append("GeneratedJsonAdapter(").append("RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse").append(')')
    }
}
