/*
 * Handles the middle layer of the rewards payload, where a rewards key holds another object that
 * the RewardsMiddleResponse adapter reads and writes. The same name, rewards, appears at both
 * levels, so only nesting tells them apart. Reading demands a non-null value. Writing emits the
 * key and passes the nested object to that adapter.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [GetRewardsResponse.RewardsOuterResponse] with Moshi.
 */
internal class GetRewardsResponse_RewardsOuterResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRewardsResponse.RewardsOuterResponse>() {
    /**
     * This rewards option matches only at this object's level; the inner rewards key is matched by
     * the nested adapter's own options.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("rewards")

    private val adapter: JsonAdapter<GetRewardsResponse.RewardsMiddleResponse> = moshi.adapter(
            GetRewardsResponse.RewardsMiddleResponse::class.java, emptySet(), "rewards")!!

    override fun fromJson(reader: JsonReader): GetRewardsResponse.RewardsOuterResponse {
        var rewards: GetRewardsResponse.RewardsMiddleResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> rewards = adapter.fromJson(reader) ?: throw Util.unexpectedNull("rewards", "rewards", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetRewardsResponse.RewardsOuterResponse(
                rewards = rewards ?: throw Util.missingProperty("rewards", "rewards", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetRewardsResponse.RewardsOuterResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rewards")
        adapter.toJson(writer, value.rewards)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetRewardsResponse.RewardsOuterResponse)"
    }
}
