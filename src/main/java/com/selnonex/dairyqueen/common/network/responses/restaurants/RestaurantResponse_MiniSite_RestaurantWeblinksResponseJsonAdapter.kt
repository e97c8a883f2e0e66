/*
 * Converts a restaurant web link between JSON and RestaurantWeblinksResponse, renaming keys along
 * the way. description becomes type (decoded as a WeblinkType by the adapter Moshi supplies for
 * it), isDeliveryPartner becomes isPrimary, and url stays url. Each field has its own adapter, and
 * fromJson fills local slots as keys arrive in any order, then requires all three before building
 * the object. toJson writes the three keys back from the renamed properties in a fixed order.
 */
package com.selnonex.dairyqueen.common.network.responses.restaurants

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import models.WeblinkType

@Suppress("unused", "ClassName")
class RestaurantResponse_MiniSite_RestaurantWeblinksResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RestaurantResponse.MiniSite.RestaurantWeblinksResponse>() {

    private val options = JsonReader.Options.of(
        "description",
        "isDeliveryPartner",
        "url",
    )

    /**
     * This adapter is named after the JSON key, but it produces a WeblinkType rather than text.
     */
    private val descriptionAdapter = moshi.adapter<WeblinkType>(
        WeblinkType::class.java,
        emptySet(),
        "description",
    )

    private val booleanAdapter = moshi.adapter<Boolean>(
        Boolean::class.java,
        emptySet(),
        "isDeliveryPartner",
    )

    private val urlAdapter = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "url",
    )

    /**
     * These suppressions silence static-analysis rules about method size and complexity; they
     * change nothing at runtime.
     */
    @Suppress("ComplexCondition", "ComplexMethod", "LongMethod")
    override fun toJson(
        writer: JsonWriter,
        value_: RestaurantResponse.MiniSite.RestaurantWeblinksResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        descriptionAdapter.toJson(writer, value_.type)
        writer.name("isDeliveryPartner")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("url")
        urlAdapter.toJson(writer, value_.url)
        writer.endObject()
    }

    @Suppress("ComplexCondition", "ComplexMethod", "LongMethod")
    override fun fromJson(
        reader: JsonReader,
    ): RestaurantResponse.MiniSite.RestaurantWeblinksResponse? {
        var type: WeblinkType? = null
        // isPrimary is a nullable Boolean so that a key that was never seen (null) can be told
        // apart from an explicit false.
        var isPrimary: Boolean? = null
        var url: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type =
                        descriptionAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "description",
                            "description",
                            reader,
                        )
                }
                1 -> {
                    // A JSON false is kept as a valid value; only a JSON null for
                    // isDeliveryPartner throws here.
                    isPrimary =
                        booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "isDeliveryPartner",
                            "isDeliveryPartner",
                            reader,
                        )
                }
                2 -> {
                    url =
                        urlAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                            "url",
                            "url",
                            reader,
                        )
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"description":...,"isDeliveryPartner":true} with no url throws
        // missingProperty for url, even though the other two values were read.
        return RestaurantResponse.MiniSite.RestaurantWeblinksResponse(
            type = type ?: throw Util.missingProperty("description", "description", reader),
            isPrimary = isPrimary ?: throw Util.missingProperty("isDeliveryPartner", "isDeliveryPartner", reader),
            url = url ?: throw Util.missingProperty("url", "url", reader),
        )
    }

    /**
     * The capacity of 81 exceeds the 76 characters appended.
     */
    override fun toString(): String = buildString(81) {
        append("GeneratedJsonAdapter(").append("RestaurantResponse.MiniSite.RestaurantWeblinksResponse").append(')')
    }
}
