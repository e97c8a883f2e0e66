/*
 * Handles the innermost wrapper of the rewards payload: an object whose rewards key holds an array
 * of RewardsResponse. Reading requires that key to be present and non-null and throws otherwise;
 * an empty array is accepted and gives an empty list. Writing emits the key and passes the list to
 * the element-typed list adapter.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.cart.RewardsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [GetRewardsResponse.RewardsMiddleResponse] with Moshi.
 */
internal class GetRewardsResponse_RewardsMiddleResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRewardsResponse.RewardsMiddleResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("rewards")

    /**
     * Built from List and RewardsResponse, so element conversion comes from whatever adapter Moshi
     * resolves for RewardsResponse.
     */
    private val adapter: JsonAdapter<List<RewardsResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, RewardsResponse::class.java), emptySet(), "rewards")!!

    override fun fromJson(reader: JsonReader): GetRewardsResponse.RewardsMiddleResponse {
        var rewards: List<RewardsResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Null and absence fail with different errors: {"rewards":null} throws here, while
                // {} throws at construction below.
                0 -> rewards = adapter.fromJson(reader) ?: throw Util.unexpectedNull("rewards", "rewards", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject runs before the missing check, so the whole object has been consumed when that
        // error is raised.
        reader.endObject()

        return GetRewardsResponse.RewardsMiddleResponse(
                rewards = rewards ?: throw Util.missingProperty("rewards", "rewards", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetRewardsResponse.RewardsMiddleResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("rewards")
        adapter.toJson(writer, value.rewards)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetRewardsResponse.RewardsMiddleResponse)"
    }
}
