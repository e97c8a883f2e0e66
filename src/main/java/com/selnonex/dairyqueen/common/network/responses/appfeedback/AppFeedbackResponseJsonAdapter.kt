/*
 * Reads and writes an AppFeedbackResponse as a JSON object with one key, postConsumerFeedback.
 * Reading walks the object's names, keeps the matching value and skips any others. It fails if the
 * key is absent or null. Writing emits the same single key.
 */
package com.selnonex.dairyqueen.common.network.responses.appfeedback

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class AppFeedbackResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AppFeedbackResponse>() {
    /**
     * Pre-encodes the accepted names: selectName returns 0 for postConsumerFeedback and -1 for any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("postConsumerFeedback")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "postConsumerFeedback")

    public override fun toString(): String = buildString(40) {
            append("GeneratedJsonAdapter(").append("AppFeedbackResponse").append(')') }

    public override fun fromJson(reader: JsonReader): AppFeedbackResponse {
        var postConsumerFeedback: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // If the key appears twice, the later value overwrites the earlier one.
                    postConsumerFeedback = booleanAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("postConsumerFeedback", "postConsumerFeedback",
                                    reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {} reaches this point with the local still null, so missingProperty throws and
        // no object is created.
        return AppFeedbackResponse(
                postConsumerFeedback = postConsumerFeedback ?: throw
                Util.missingProperty("postConsumerFeedback", "postConsumerFeedback", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, `value_`: AppFeedbackResponse?) {
        // A null value is refused here; to write nullable values, the adapter must be wrapped with
        // nullSafe().
        if (`value_` == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("postConsumerFeedback")
        booleanAdapter.toJson(writer, `value_`.postConsumerFeedback)
        writer.endObject()
    }
}
