/*
 * Converts a restaurant's opening hours between JSON and RestaurantHoursResponse, which pairs a
 * calendar type with a list of hour ranges. Reading scans the object and decodes calendarType with
 * the adapter Moshi supplies for CalendarType. It decodes ranges with a list adapter whose
 * elements go through the adapter registered for RestaurantHourRangeResponse, then requires both
 * values. Writing emits calendarType from the type property and then ranges, always in that order.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import models.CalendarType

@Suppress("unused", "ClassName")
class RestaurantResponse_MiniSite_RestaurantHoursResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestaurantResponse.MiniSite.RestaurantHoursResponse>() {

    /**
     * Index 0 is calendarType and index 1 is ranges, matching the branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "calendarType",
        "ranges",
    )

    private val calendarTypeAdapter = moshi.adapter<CalendarType>(
        CalendarType::class.java,
        emptySet(),
        "calendarType",
    )

    /**
     * Types.newParameterizedType keeps the element type that List::class.java alone would lose to
     * erasure, so Moshi can pick the right element adapter.
     */
    private val rangesAdapter = moshi.adapter<List<RestaurantResponse.MiniSite.RestaurantHoursResponse.RestaurantHourRangeResponse>>(
        Types.newParameterizedType(
            List::class.java,
            RestaurantResponse.MiniSite.RestaurantHoursResponse.RestaurantHourRangeResponse::class.java,
        ),
        emptySet(),
        "ranges",
    )

    override fun toJson(
        writer: JsonWriter,
        value_: RestaurantResponse.MiniSite.RestaurantHoursResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("calendarType")
        calendarTypeAdapter.toJson(writer, value_.type)
        writer.name("ranges")
        rangesAdapter.toJson(writer, value_.ranges)
        writer.endObject()
    }

    override fun fromJson(
        reader: JsonReader,
    ): RestaurantResponse.MiniSite.RestaurantHoursResponse? {
        var type: CalendarType? = null
        var ranges: List<RestaurantResponse.MiniSite.RestaurantHoursResponse.RestaurantHourRangeResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type =
                        calendarTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "calendarType",
                            "calendarType",
                            reader,
                        )
                }
                1 -> {
                    // Only a JSON null is rejected; an empty array [] is accepted and produces an
                    // empty list.
                    ranges =
                        rangesAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "ranges",
                            "ranges",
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
        // Both fields are required: {"calendarType":..., "ranges":[]} succeeds, while omitting
        // either key throws missingProperty naming that key.
        return RestaurantResponse.MiniSite.RestaurantHoursResponse(
            type = type ?: throw Util.missingProperty("calendarType", "calendarType", reader),
            ranges = ranges ?: throw Util.missingProperty("ranges", "ranges", reader),
        )
    }

    /**
     * The capacity of 75 exceeds the 73 characters appended.
     */
    override fun toString(): String = buildString(75) {
        append("GeneratedJsonAdapter(").append("RestaurantResponse.MiniSite.RestaurantHoursResponse").append(')')
    }
}
