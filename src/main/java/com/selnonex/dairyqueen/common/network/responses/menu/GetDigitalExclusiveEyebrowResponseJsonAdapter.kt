/*
 * Converts GetDigitalExclusiveEyebrowResponse to and from JSON, binding the JSON key "search" to
 * the eyebrows property and passing each element to the Moshi adapter for
 * CmsDigitalExclusiveEyebrowResponseInner. It follows the same single-key pattern as the menu
 * response adapter: unknown keys are skipped, and the key must be present and non-null.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetDigitalExclusiveEyebrowResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDigitalExclusiveEyebrowResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "search",
    )

    private val searchAdapter: JsonAdapter<List<GetDigitalExclusiveEyebrowResponse.CmsDigitalExclusiveEyebrowResponseInner>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GetDigitalExclusiveEyebrowResponse.CmsDigitalExclusiveEyebrowResponseInner::class.java),
        emptySet(),
        "search"
    )

    override fun toString(): String = "GeneratedJsonAdapter(GetDigitalExclusiveEyebrowResponse)"

    override fun fromJson(reader: JsonReader): GetDigitalExclusiveEyebrowResponse {
        var search: List<GetDigitalExclusiveEyebrowResponse.CmsDigitalExclusiveEyebrowResponseInner>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A JSON null fails here with unexpectedNull; a later duplicate "search" key
                    // replaces an earlier one.
                    search = searchAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "search", "search", reader
                    )
                }
                -1 -> {
                    // Both the name and its value must be consumed, or the next hasNext or
                    // selectName call would land on the unread value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return GetDigitalExclusiveEyebrowResponse(
            eyebrows = search ?: throw Util.missingProperty("search", "search", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetDigitalExclusiveEyebrowResponse?) {
        // Null input is refused; wrap with nullSafe() to allow it.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("search")
        searchAdapter.toJson(writer, value.eyebrows)
        writer.endObject()
    }
}
