/*
 * Moshi adapter that converts a splash screen response to and from a five-field JSON object.
 * Writing emits every field in a fixed order, and the two nullable colours are written even when
 * they are null. Reading walks the object key by key, matching each key against the options table
 * to find its slot, and fills one local variable per field. Only once the object is closed does it
 * build the response, so any missing required field is reported after the whole object has been
 * read.
 */
package com.selnonex.dairyqueen.common.network.responses.splashscreen

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.selnonex.dairyqueen.common.network.responses.splashscreen.GetSplashScreenResponse.SplashScreenResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import app.settings3.ComposeUtils

/**
 * JSON adapter for [SplashScreenResponse].
 */
class GetSplashScreenResponse_SplashScreenResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<SplashScreenResponse>() {
    /**
     * The position of each name here is the index that selectName returns, so branches 0 to 4 in
     * fromJson depend on this order. Reordering the names without changing the branches would put
     * values into the wrong fields.
     */
    private val options = JsonReader.Options.of(
        "title",
        "campaignExpirationDate",
        "splashScreenLogoImage",
        "backgroundHexColor",
        "sparkleHexColor",
    )
    /**
     * A single non-null String adapter serves both title and campaignExpirationDate. The "title"
     * argument only names the property that Moshi reports when a lookup fails.
     */
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "title")
    private val cmsImageResponseAdapter: JsonAdapter<CmsImageResponse> =
        moshi.adapter(CmsImageResponse::class.java, emptySet(), "splashScreenLogoImage")
    /**
     * Separate from stringAdapter so that a JSON null for the colour fields is accepted rather
     * than rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "backgroundHexColor")

    @Suppress("SpellCheckingInspection")
    override fun toJson(
        writer: JsonWriter,
        value: SplashScreenResponse?,
    ) {
        // Without nullSafe() a null response cannot be written. Throwing here stops an empty
        // object from being emitted silently.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("campaignExpirationDate")
        stringAdapter.toJson(writer, value.campaignExpirationDate)

        writer.name("splashScreenLogoImage")
        cmsImageResponseAdapter.toJson(writer, value.splashScreenLogoImage)

        writer.name("backgroundHexColor")
        nullableStringAdapter.toJson(writer, value.backgroundHexColor)

        writer.name("sparkleHexColor")
        nullableStringAdapter.toJson(writer, value.sparkleHexColor)
        writer.endObject()
    }

    /**
     * Fields may arrive in any order, and a repeated key simply overwrites the earlier value.
     * Required fields are checked only after endObject.
     */
    override fun fromJson(reader: JsonReader): SplashScreenResponse {
        reader.beginObject()
        var title: String? = null
        var campaignExpirationDate: String? = null
        var splashScreenLogoImage: CmsImageResponse? = null
        var backgroundHexColor: String? = null
        var sparkleHexColor: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit "title": null fails at once through unexpectedNull. This is a
                    // different error from the missingProperty thrown later when the key is absent
                    // altogether.
                    title = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("title", "title", reader)
                }

                1 -> {
                    campaignExpirationDate = stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("campaignExpirationDate", "campaignExpirationDate", reader)
                }

                2 -> {
                    splashScreenLogoImage = cmsImageResponseAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("splashScreenLogoImage", "splashScreenLogoImage", reader)
                }

                // The colours take a null either from an explicit JSON null or from an absent key,
                // so both cases give the same result.
                3 -> {
                    backgroundHexColor = nullableStringAdapter.fromJson(reader)
                }

                4 -> {
                    sparkleHexColor = nullableStringAdapter.fromJson(reader)
                }

                -1 -> {
                    // selectName returns -1 for any key that is not in options. The name and then
                    // its whole value, even a nested object, must both be consumed, or the reader
                    // would be out of position for the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Each required field still null at this point never appeared in the JSON, and the first
        // one checked, title, is the one reported.
        return SplashScreenResponse(
            title = title
                ?: throw Util.missingProperty("title", "title", reader),
            campaignExpirationDate = campaignExpirationDate
                ?: throw Util.missingProperty("campaignExpirationDate", "campaignExpirationDate", reader),
            splashScreenLogoImage = splashScreenLogoImage
                ?: throw Util.missingProperty("splashScreenLogoImage", "splashScreenLogoImage", reader),
            backgroundHexColor = backgroundHexColor,
            sparkleHexColor = sparkleHexColor,
        )
    }

    /**
     * The capacity of 66 equals the length of the text that follows.
     */
    override fun toString() =
        ComposeUtils.buildStringWithCapacity(66, "GeneratedJsonAdapter(GetSplashScreenResponse.SplashScreenResponse)")
}
