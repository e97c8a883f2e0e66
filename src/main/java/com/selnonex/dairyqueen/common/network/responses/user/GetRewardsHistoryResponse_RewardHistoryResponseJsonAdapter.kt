/*
 * Maps a JSON object with the string fields date, description, eventTitle and eventValue to and
 * from GetRewardsHistoryResponse.RewardHistoryResponse. One String adapter, fetched once, serves
 * all four fields in both directions. Reading collects each field into a nullable local as its
 * name is matched, so keys may appear in any order, and all four are checked when the result is
 * built. Writing emits them in the declared order.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [GetRewardsHistoryResponse.RewardHistoryResponse] with Moshi.
 */
internal class GetRewardsHistoryResponse_RewardHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRewardsHistoryResponse.RewardHistoryResponse>() {
    /**
     * Positions here are the indexes the when branches test: date 0, description 1, eventTitle 2,
     * eventValue 3. Reordering this list without changing the branches would swap fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "description", "eventTitle", "eventValue")

    /**
     * The date label only tags the adapter; the same instance also reads description, eventTitle
     * and eventValue.
     */
    private val adapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")!!

    override fun fromJson(reader: JsonReader): GetRewardsHistoryResponse.RewardHistoryResponse {
        var date: String? = null
        var description: String? = null
        var eventTitle: String? = null
        var eventValue: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A value that is present but null throws at once. For example, {"date":null}
                // fails on this line, before the missing-property checks below.
                0 -> date = adapter.fromJson(reader) ?: throw Util.unexpectedNull("date", "date", reader)
                1 -> description = adapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> eventTitle = adapter.fromJson(reader) ?: throw Util.unexpectedNull("eventTitle", "eventTitle", reader)
                3 -> eventValue = adapter.fromJson(reader) ?: throw Util.unexpectedNull("eventValue", "eventValue", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each missing key throws in argument order, so with both date and eventValue absent the
        // error names date.
        return GetRewardsHistoryResponse.RewardHistoryResponse(
                date = date ?: throw Util.missingProperty("date", "date", reader),
                description = description ?: throw Util.missingProperty("description", "description", reader),
                eventTitle = eventTitle ?: throw Util.missingProperty("eventTitle", "eventTitle", reader),
                eventValue = eventValue ?: throw Util.missingProperty("eventValue", "eventValue", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetRewardsHistoryResponse.RewardHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("date")
        adapter.toJson(writer, value.date)
        writer.name("description")
        adapter.toJson(writer, value.description)
        writer.name("eventTitle")
        adapter.toJson(writer, value.eventTitle)
        writer.name("eventValue")
        adapter.toJson(writer, value.eventValue)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetRewardsHistoryResponse.RewardHistoryResponse)"
    }
}
