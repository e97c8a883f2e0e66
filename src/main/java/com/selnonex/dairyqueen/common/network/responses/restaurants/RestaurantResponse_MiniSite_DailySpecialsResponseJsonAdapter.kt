/*
 * Converts a restaurant mini-site's daily specials between JSON and
 * RestaurantResponse.MiniSite.DailySpecialsResponse, an object with one optional entry per
 * weekday. Each JSON key is a day name followed by "Special" (mondaySpecial through
 * sundaySpecial), and each maps to the matching property (monday through sunday). In both
 * directions, every day's nested object is handed to one shared adapter obtained from the Moshi
 * instance at construction, so this class only routes keys to properties. When reading, a missing
 * day is never an error. When writing, all seven keys are always emitted in Monday-to-Sunday
 * order.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "ClassName")
class RestaurantResponse_MiniSite_DailySpecialsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestaurantResponse.MiniSite.DailySpecialsResponse>() {

    /**
     * The position of each name here is the index that selectName returns in fromJson, so
     * reordering this list means renumbering the when branches; for example, "fridaySpecial" is
     * index 4.
     */
    private val options = JsonReader.Options.of(
        "mondaySpecial",
        "tuesdaySpecial",
        "wednesdaySpecial",
        "thursdaySpecial",
        "fridaySpecial",
        "saturdaySpecial",
        "sundaySpecial",
    )

    /**
     * One adapter serves all seven days because they share a type, and it is resolved once here
     * rather than on every call.
     */
    private val dailySpecialResponseAdapter = moshi.adapter<RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse>(
        RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse::class.java,
        emptySet(),
        "mondaySpecial",
    )

    override fun toJson(
        writer: JsonWriter,
        value_: RestaurantResponse.MiniSite.DailySpecialsResponse?,
    ) {
        // Only the root object must be non-null; individual day properties, which may be null, are
        // passed straight to the nested adapter.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("mondaySpecial")
        dailySpecialResponseAdapter.toJson(writer, value_.monday)
        writer.name("tuesdaySpecial")
        dailySpecialResponseAdapter.toJson(writer, value_.tuesday)
        writer.name("wednesdaySpecial")
        dailySpecialResponseAdapter.toJson(writer, value_.wednesday)
        writer.name("thursdaySpecial")
        dailySpecialResponseAdapter.toJson(writer, value_.thursday)
        writer.name("fridaySpecial")
        dailySpecialResponseAdapter.toJson(writer, value_.friday)
        writer.name("saturdaySpecial")
        dailySpecialResponseAdapter.toJson(writer, value_.saturday)
        writer.name("sundaySpecial")
        dailySpecialResponseAdapter.toJson(writer, value_.sunday)
        writer.endObject()
    }

    override fun fromJson(
        reader: JsonReader,
    ): RestaurantResponse.MiniSite.DailySpecialsResponse? {
        var monday: RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse? = null
        var tuesday: RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse? = null
        var wednesday: RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse? = null
        var thursday: RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse? = null
        var friday: RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse? = null
        var saturday: RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse? = null
        var sunday: RestaurantResponse.MiniSite.DailySpecialsResponse.DailySpecialResponse? = null
        // Keys may arrive in any order, and a repeated key overwrites the earlier value, so
        // {"mondaySpecial":a,"mondaySpecial":b} keeps b.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    monday = dailySpecialResponseAdapter.fromJson(reader)
                }
                1 -> {
                    tuesday = dailySpecialResponseAdapter.fromJson(reader)
                }
                2 -> {
                    wednesday = dailySpecialResponseAdapter.fromJson(reader)
                }
                3 -> {
                    thursday = dailySpecialResponseAdapter.fromJson(reader)
                }
                4 -> {
                    friday = dailySpecialResponseAdapter.fromJson(reader)
                }
                5 -> {
                    saturday = dailySpecialResponseAdapter.fromJson(reader)
                }
                6 -> {
                    sunday = dailySpecialResponseAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName alone would leave the value unread; both calls are needed so that
                    // the next hasNext sees the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Days whose keys never appeared reach the constructor as null, because no day is required
        // and there is no missing-property check here.
        return RestaurantResponse.MiniSite.DailySpecialsResponse(
            monday = monday,
            tuesday = tuesday,
            wednesday = wednesday,
            thursday = thursday,
            friday = friday,
            saturday = saturday,
            sunday = sunday,
        )
    }

    /**
     * The builder capacity of 72 fits the 71 characters appended: a 21-character prefix, the
     * 49-character type name and the closing parenthesis.
     */
    override fun toString(): String = buildString(72) {
        append("GeneratedJsonAdapter(").append("RestaurantResponse.MiniSite.DailySpecialsResponse").append(')')
    }
}
