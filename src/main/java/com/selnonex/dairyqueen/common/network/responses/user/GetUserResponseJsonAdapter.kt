/*
 * Reads and writes GetUserResponse as an object whose customer key carries a UserResponse parsed
 * by that type's adapter. The customer must be present and non-null. Unknown keys are skipped, and
 * if the key repeats, the last customer value wins.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [GetUserResponse] with Moshi.
 */
internal class GetUserResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    /**
     * UserResponse conversion is wholly delegated, so any error it raises comes out of this
     * adapter's fromJson.
     */
    private val adapter: JsonAdapter<UserResponse> = moshi.adapter(UserResponse::class.java, emptySet(), "customer")!!

    override fun fromJson(reader: JsonReader): GetUserResponse {
        var customer: UserResponse? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customer = adapter.fromJson(reader) ?: throw Util.unexpectedNull("customer", "customer", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // This is reached only after endObject, so a missing customer is reported with the reader
        // positioned past the object.
        return GetUserResponse(customer ?: throw Util.missingProperty("customer", "customer", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetUserResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("customer")
        adapter.toJson(writer, value.customer)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetUserResponse)"
    }
}
