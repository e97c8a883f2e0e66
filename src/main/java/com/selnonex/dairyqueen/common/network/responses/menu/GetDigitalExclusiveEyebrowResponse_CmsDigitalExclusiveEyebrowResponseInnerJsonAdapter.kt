/*
 * Reads and writes the inner eyebrow object holding the us, ca and tx content lists, all three
 * required. fromJson fills each list as its key appears, in any order, and skips unknown keys.
 * After endObject it throws missingProperty for the first absent list, checked in us, ca, tx
 * order. toJson writes the three keys in that same fixed order. Element parsing is handed to the
 * Moshi adapter for DigitalExclusiveEyebrowContent.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetDigitalExclusiveEyebrowResponse_CmsDigitalExclusiveEyebrowResponseInnerJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDigitalExclusiveEyebrowResponse.CmsDigitalExclusiveEyebrowResponseInner>() {

    /**
     * selectName returns 0, 1 or 2 for these names in this order, matching the when branches
     * below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "usDigitalExclusiveEyebrow",
        "caDigitalExclusiveEyebrow",
        "txDigitalExclusiveEyebrow"
    )

    /**
     * One list adapter serves all three region fields because they share the element type; the
     * "usDigitalExclusiveEyebrow" name is passed for every use.
     */
    private val eyebrowListAdapter: JsonAdapter<List<GetDigitalExclusiveEyebrowResponse.DigitalExclusiveEyebrowContent>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, GetDigitalExclusiveEyebrowResponse.DigitalExclusiveEyebrowContent::class.java),
        emptySet(),
        "usDigitalExclusiveEyebrow"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(GetDigitalExclusiveEyebrowResponse.CmsDigitalExclusiveEyebrowResponseInner)"

    override fun fromJson(reader: JsonReader): GetDigitalExclusiveEyebrowResponse.CmsDigitalExclusiveEyebrowResponseInner {
        var usDigitalExclusiveEyebrow: List<GetDigitalExclusiveEyebrowResponse.DigitalExclusiveEyebrowContent>? = null
        var caDigitalExclusiveEyebrow: List<GetDigitalExclusiveEyebrowResponse.DigitalExclusiveEyebrowContent>? = null
        var txDigitalExclusiveEyebrow: List<GetDigitalExclusiveEyebrowResponse.DigitalExclusiveEyebrowContent>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Each branch rejects a JSON null immediately, whereas an absent key is only
                    // caught after the loop.
                    usDigitalExclusiveEyebrow = eyebrowListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("usDigitalExclusiveEyebrow", "usDigitalExclusiveEyebrow", reader)
                }
                1 -> {
                    caDigitalExclusiveEyebrow = eyebrowListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("caDigitalExclusiveEyebrow", "caDigitalExclusiveEyebrow", reader)
                }
                2 -> {
                    txDigitalExclusiveEyebrow = eyebrowListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("txDigitalExclusiveEyebrow", "txDigitalExclusiveEyebrow", reader)
                }
                -1 -> {
                    // Skipping both the name and the value keeps the reader positioned at the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with us and tx but no ca key throws missingProperty naming
        // caDigitalExclusiveEyebrow; an empty array [] is accepted for any of them.
        return GetDigitalExclusiveEyebrowResponse.CmsDigitalExclusiveEyebrowResponseInner(
            usDigitalExclusiveEyebrow = usDigitalExclusiveEyebrow
                ?: throw Util.missingProperty("usDigitalExclusiveEyebrow", "usDigitalExclusiveEyebrow", reader),
            caDigitalExclusiveEyebrow = caDigitalExclusiveEyebrow
                ?: throw Util.missingProperty("caDigitalExclusiveEyebrow", "caDigitalExclusiveEyebrow", reader),
            txDigitalExclusiveEyebrow = txDigitalExclusiveEyebrow
                ?: throw Util.missingProperty("txDigitalExclusiveEyebrow", "txDigitalExclusiveEyebrow", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetDigitalExclusiveEyebrowResponse.CmsDigitalExclusiveEyebrowResponseInner?) {
        // Null values are refused; a nullable write needs this adapter wrapped with nullSafe().
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("usDigitalExclusiveEyebrow")
        eyebrowListAdapter.toJson(writer, value_.usDigitalExclusiveEyebrow)
        writer.name("caDigitalExclusiveEyebrow")
        eyebrowListAdapter.toJson(writer, value_.caDigitalExclusiveEyebrow)
        writer.name("txDigitalExclusiveEyebrow")
        eyebrowListAdapter.toJson(writer, value_.txDigitalExclusiveEyebrow)
        writer.endObject()
    }
}
