/*
 * Converts one opening-hours range between JSON {"start", "end", "weekday"} and
 * RestaurantHourRangeResponse, with weekday stored in the day property. All three values are plain
 * strings sharing a single String adapter, so times and day names are kept exactly as the JSON
 * gives them, with no parsing or ordering check. Reading requires all three keys with non-null
 * values and ignores any others; writing emits start, end and weekday in that order.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "ClassName")
class RestaurantResponse_MiniSite_RestaurantHoursResponse_RestaurantHourRangeResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestaurantResponse.MiniSite.RestaurantHoursResponse.RestaurantHourRangeResponse>() {

    private val options = JsonReader.Options.of(
        "start",
        "end",
        "weekday",
    )

    /**
     * Although it is created with the name start, this one adapter also reads and writes end and
     * weekday, since all three are strings.
     */
    private val stringAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "start",
    )

    override fun toJson(
        writer: JsonWriter,
        value_: RestaurantResponse.MiniSite.RestaurantHoursResponse.RestaurantHourRangeResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        stringAdapter.toJson(writer, value_.start)
        writer.name("end")
        stringAdapter.toJson(writer, value_.end)
        writer.name("weekday")
        stringAdapter.toJson(writer, value_.day)
        writer.endObject()
    }

    override fun fromJson(
        reader: JsonReader,
    ): RestaurantResponse.MiniSite.RestaurantHoursResponse.RestaurantHourRangeResponse? {
        var start: String? = null
        var end: String? = null
        var day: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    start =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "start",
                            "start",
                            reader,
                        )
                }
                1 -> {
                    end =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "end",
                            "end",
                            reader,
                        )
                }
                // The JSON key weekday fills the property day, and both name arguments passed to
                // Util here are the key weekday.
                2 -> {
                    day =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "weekday",
                            "weekday",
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
        // The checks run in argument order, so a payload missing both end and weekday, such as
        // {"start":"s"}, reports end first.
        return RestaurantResponse.MiniSite.RestaurantHoursResponse.RestaurantHourRangeResponse(
            start = start ?: throw Util.missingProperty("start", "start", reader),
            end = end ?: throw Util.missingProperty("end", "end", reader),
            day = day ?: throw Util.missingProperty("weekday", "weekday", reader),
        )
    }

    /**
     * The capacity of 118 exceeds the 101 characters appended.
     */
    override fun toString(): String = buildString(118) {
        append("GeneratedJsonAdapter(").append("RestaurantResponse.MiniSite.RestaurantHoursResponse.RestaurantHourRangeResponse").append(')')
    }
}
