/*
 * Reads and writes SetMessageReadResponse as an object with one markMessagesRead boolean. The read
 * loop stores that key's value and skips every other name and value. After endObject it builds the
 * response only if the flag was seen, and a JSON null is rejected as soon as it is read.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A `JsonAdapter` for [SetMessageReadResponse] with Moshi.
 */
internal class SetMessageReadResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SetMessageReadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("markMessagesRead")

    /**
     * One adapter instance serves both fromJson and toJson for the flag.
     */
    private val adapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType, emptySet(), "markMessagesRead")!!

    override fun fromJson(reader: JsonReader): SetMessageReadResponse {
        var markMessagesRead: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> markMessagesRead = adapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("markMessagesRead", "markMessagesRead", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the value as well keeps the reader aligned on the next name, even
                    // when the unknown value is a nested object or array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return SetMessageReadResponse(markMessagesRead
                ?: throw Util.missingProperty("markMessagesRead", "markMessagesRead", reader))
    }

    /**
     * Writing requires a non-null response; a null input throws before anything is written.
     */
    override fun toJson(writer: JsonWriter, value: SetMessageReadResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("markMessagesRead")
        adapter.toJson(writer, value.markMessagesRead)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SetMessageReadResponse)"
    }
}
