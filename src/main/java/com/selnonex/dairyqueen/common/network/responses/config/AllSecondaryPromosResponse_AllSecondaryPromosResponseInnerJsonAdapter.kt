/*
 * Reads and writes one inner secondary promo entry as a JSON object with three string keys. Every
 * key is optional and may be null. fromJson leaves absent keys as null, skips unknown keys and
 * keeps the last value of a repeated key, so it never throws for missing data. toJson writes all
 * three names in a fixed order and passes null values on to the string adapter.
 */
package com.selnonex.dairyqueen.common.network.responses.config

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AllSecondaryPromosResponse_AllSecondaryPromosResponseInnerJsonAdapter(moshi: Moshi) :
    JsonAdapter<AllSecondaryPromosResponse.AllSecondaryPromosResponseInner>() {
    /**
     * The order here sets the indexes matched below: 0 is widgetTitle, 1 is secondaryPromoHeadline
     * and 2 is secondaryPromoBody.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("widgetTitle", "secondaryPromoHeadline", "secondaryPromoBody")

    /**
     * One adapter is shared by all three fields because they have the same nullable String type.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "widgetTitle")

    override fun fromJson(reader: JsonReader): AllSecondaryPromosResponse.AllSecondaryPromosResponseInner {
        var widgetTitle: String? = null
        var secondaryPromoHeadline: String? = null
        var secondaryPromoBody: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // A JSON null for any of these keys is stored as null rather than raising an
                // error, unlike search in the outer adapter.
                0 -> widgetTitle = stringAdapter.fromJson(reader)
                1 -> secondaryPromoHeadline = stringAdapter.fromJson(reader)
                2 -> secondaryPromoBody = stringAdapter.fromJson(reader)
            }
        }

        reader.endObject()

        // No field is required, so an empty object {} yields an entry with all three values null.
        return AllSecondaryPromosResponse.AllSecondaryPromosResponseInner(
            widgetTitle,
            secondaryPromoHeadline,
            secondaryPromoBody
        )
    }

    override fun toJson(writer: JsonWriter, value: AllSecondaryPromosResponse.AllSecondaryPromosResponseInner?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("widgetTitle"); stringAdapter.toJson(writer, value.widgetTitle)
        writer.name("secondaryPromoHeadline"); stringAdapter.toJson(writer, value.secondaryPromoHeadline)
        writer.name("secondaryPromoBody"); stringAdapter.toJson(writer, value.secondaryPromoBody)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(80) {
            append("GeneratedJsonAdapter(AllSecondaryPromosResponse.AllSecondaryPromosResponseInner)")
        }
    }
}
