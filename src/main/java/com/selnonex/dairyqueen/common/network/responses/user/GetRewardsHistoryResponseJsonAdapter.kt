/*
 * Reads and writes GetRewardsHistoryResponse as a JSON object whose only recognised key is
 * rewardsHistory, and hands the array to a list adapter for RewardHistoryResponse. Unlike the
 * sibling adapters, neither a missing key nor a JSON null value is an error: both leave
 * rewardsHistory null in the result.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

/**
 * A `JsonAdapter` for [GetRewardsHistoryResponse] with Moshi.
 */
internal class GetRewardsHistoryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRewardsHistoryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rewardsHistory")

    private val adapter: JsonAdapter<List<GetRewardsHistoryResponse.RewardHistoryResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, GetRewardsHistoryResponse.RewardHistoryResponse::class.java), emptySet(), "rewardsHistory")!!

    override fun fromJson(reader: JsonReader): GetRewardsHistoryResponse {
        var rewardsHistory: List<GetRewardsHistoryResponse.RewardHistoryResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check, so a null value here, or a later duplicate key,
                // overwrites whatever was read before.
                0 -> rewardsHistory = adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetRewardsHistoryResponse(
                rewardsHistory = rewardsHistory)
    }

    override fun toJson(writer: JsonWriter, value: GetRewardsHistoryResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        // The name is written before the value so the list adapter writes into the pending
        // property; how a null list comes out is left to that adapter and the writer.
        writer.name("rewardsHistory")
        adapter.toJson(writer, value.rewardsHistory)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetRewardsHistoryResponse)"
    }
}
