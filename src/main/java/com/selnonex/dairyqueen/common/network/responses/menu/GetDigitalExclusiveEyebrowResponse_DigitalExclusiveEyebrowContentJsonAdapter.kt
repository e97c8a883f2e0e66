/*
 * Reads and writes one DigitalExclusiveEyebrowContent, where headline and category must be present
 * and non-null, while image, badge and productId may be absent or null. fromJson gathers values by
 * key in any order and skips unknown ones. It checks the two required fields only after endObject,
 * so a missing one fails after the whole object is consumed. toJson writes all five keys in the
 * order of options.
 */
package com.selnonex.dairyqueen.common.network.responses.menu

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse

class GetDigitalExclusiveEyebrowResponse_DigitalExclusiveEyebrowContentJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetDigitalExclusiveEyebrowResponse.DigitalExclusiveEyebrowContent>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "image",
        "headline",
        "badge",
        "productId",
        "category"
    )

    private val imageAdapter: JsonAdapter<CmsImageResponse?> = moshi.adapter(
        CmsImageResponse::class.java,
        emptySet(),
        "image"
    )

    /**
     * Typed nullable, so headline's non-null rule comes from the explicit check in fromJson rather
     * than from this adapter.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "headline"
    )

    /**
     * Holds the same String type as stringAdapter and serves badge and productId, which keep a
     * JSON null as null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "badge"
    )

    private val stringListAdapter: JsonAdapter<List<String>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "category"
    )

    override fun toString(): String =
        "GeneratedJsonAdapter(GetDigitalExclusiveEyebrowResponse.DigitalExclusiveEyebrowContent)"

    override fun fromJson(reader: JsonReader): GetDigitalExclusiveEyebrowResponse.DigitalExclusiveEyebrowContent {
        var image: CmsImageResponse? = null
        var headline: String? = null
        var badge: String? = null
        var productId: String? = null
        var category: List<String>? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // There is no null check here, so a JSON null and a missing image both leave
                    // image null.
                    image = imageAdapter.fromJson(reader)
                }
                1 -> {
                    // A JSON null headline throws unexpectedNull here, before the rest of the
                    // object is read.
                    headline = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("headline", "headline", reader)
                }
                2 -> {
                    badge = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    productId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    // An empty array is accepted; only a null or absent category fails.
                    category = stringListAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("category", "category", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"headline":"New"} throws missingProperty for category, while
        // {"headline":"New","category":[]} builds an item with image, badge and productId null.
        return GetDigitalExclusiveEyebrowResponse.DigitalExclusiveEyebrowContent(
            image = image,
            headline = headline ?: throw Util.missingProperty("headline", "headline", reader),
            badge = badge,
            productId = productId,
            category = category ?: throw Util.missingProperty("category", "category", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetDigitalExclusiveEyebrowResponse.DigitalExclusiveEyebrowContent?) {
        // A null value is refused; wrap with nullSafe() to write one.
        value_ ?: throw NullPointerException(
            "value_ was null! Wrap in .nullSafe() to write nullable values."
        )

        writer.beginObject()
        writer.name("image")
        imageAdapter.toJson(writer, value_.image)
        writer.name("headline")
        stringAdapter.toJson(writer, value_.headline)
        writer.name("badge")
        nullableStringAdapter.toJson(writer, value_.badge)
        writer.name("productId")
        nullableStringAdapter.toJson(writer, value_.productId)
        writer.name("category")
        stringListAdapter.toJson(writer, value_.category)
        writer.endObject()
    }
}
