/*
 * Reads and writes GetRewardsResponse, whose single customer key holds a RewardsOuterResponse
 * object parsed by that type's own adapter. Because customer is nullable, a missing key or a JSON
 * null gives a response with customer set to null rather than an error.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * A `JsonAdapter` for [GetRewardsResponse] with Moshi.
 */
internal class GetRewardsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRewardsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    /**
     * Nested parsing starts here: the outer adapter reads the rewards wrapper, which in turn reads
     * the list.
     */
    private val adapter: JsonAdapter<GetRewardsResponse.RewardsOuterResponse> = moshi.adapter(
            GetRewardsResponse.RewardsOuterResponse::class.java, emptySet(), "customer")!!

    override fun fromJson(reader: JsonReader): GetRewardsResponse {
        var customer: GetRewardsResponse.RewardsOuterResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // This is left unchecked so a null customer passes through; any unexpected-null or
                // missing-property error from deeper levels still propagates.
                0 -> customer = adapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetRewardsResponse(
                customer = customer)
    }

    override fun toJson(writer: JsonWriter, value: GetRewardsResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("customer")
        adapter.toJson(writer, value.customer)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetRewardsResponse)"
    }
}
