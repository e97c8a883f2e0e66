/*
 * Converts GetUserMessagesResponse to and from a JSON object with one messages array of
 * UserMessageResponse items. Reading loops over the names, parses messages through a list adapter,
 * skips any other key along with its value, and requires messages at the end. Writing emits
 * messages and lets the list adapter serialise each item.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [GetUserMessagesResponse] with Moshi.
 */
internal class GetUserMessagesResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetUserMessagesResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("messages")

    private val adapter: JsonAdapter<List<UserMessageResponse>> = moshi.adapter(
            Types.newParameterizedType(List::class.java, UserMessageResponse::class.java), emptySet(), "messages")!!

    override fun fromJson(reader: JsonReader): GetUserMessagesResponse {
        var messages: List<UserMessageResponse>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null is rejected here rather than stored, which keeps the non-null
                // messages property valid.
                0 -> messages = adapter.fromJson(reader) ?: throw Util.unexpectedNull("messages", "messages", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName comes before skipValue because selectName leaves an unmatched name
                    // unconsumed.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetUserMessagesResponse(messages ?: throw Util.missingProperty("messages", "messages", reader))
    }

    override fun toJson(writer: JsonWriter, value: GetUserMessagesResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("messages")
        adapter.toJson(writer, value.messages)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(GetUserMessagesResponse)"
    }
}
