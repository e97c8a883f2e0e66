/*
 * Reads and writes one receipt-scan instruction entry as a JSON object with seven keys, all
 * required and none nullable. Two delegate adapters from Moshi do the value work: one string
 * adapter shared by the six text keys, and one image adapter for the image key. fromJson collects
 * each value into its own nullable local as keys arrive in any order, then checks every local
 * after the object closes. toJson writes the keys back in a fixed order.
 */
package com.selnonex.dairyqueen.common.network.responses.scanreceipt

import com.selnonex.dairyqueen.common.network.responses.cms.CmsImageResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetReceiptScanInstructionsResponse_GetReceiptScanInstructionsResponseInnerJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetReceiptScanInstructionsResponse.GetReceiptScanInstructionsResponseInner>() {

    /**
     * The position of each name is the index that selectName returns, so this order must stay in
     * step with the numbered when branches in fromJson. Inserting a name shifts every later
     * branch.
     */
    private val options = JsonReader.Options.of(
        "title",
        "headline",
        "image",
        "aboveImageCopy",
        "belowImageCopy",
        "primaryCtaText",
        "secondaryCtaText"
    )

    /**
     * The same adapter instance serves all six string keys, though it is requested under the title
     * name.
     */
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")
    private val imageAdapter =
        moshi.adapter<CmsImageResponse>(CmsImageResponse::class.java, emptySet(), "image")

    override fun fromJson(reader: JsonReader): GetReceiptScanInstructionsResponse.GetReceiptScanInstructionsResponseInner {
        var title: String? = null
        var headline: String? = null
        var image: CmsImageResponse? = null
        var aboveImageCopy: String? = null
        var belowImageCopy: String? = null
        var primaryCtaText: String? = null
        var secondaryCtaText: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, since each branch assigns its
            // local unconditionally.
            when (reader.selectName(options)) {
                // An explicit JSON null, such as "title": null, fails at once here instead of
                // being treated as absent.
                0 -> title = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("title", "title", reader)

                1 -> headline = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("headline", "headline", reader)

                2 -> image = imageAdapter.fromJson(reader)
                    ?: throw unexpectedNull("image", "image", reader)

                3 -> aboveImageCopy = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("aboveImageCopy", "aboveImageCopy", reader)

                4 -> belowImageCopy = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("belowImageCopy", "belowImageCopy", reader)

                5 -> primaryCtaText = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("primaryCtaText", "primaryCtaText", reader)

                6 -> secondaryCtaText = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull("secondaryCtaText", "secondaryCtaText", reader)

                -1 -> {
                    // Names not in options are dropped together with their whole value, nested or
                    // not, so extra keys do not stop parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        // The missing-key checks run only after the closing brace is consumed, so the whole object
        // has been read before any missingProperty error.
        reader.endObject()

        // Each elvis throws for a key that never appeared. For example, an object without
        // secondaryCtaText gets through the loop and fails on the last argument.
        return GetReceiptScanInstructionsResponse.GetReceiptScanInstructionsResponseInner(
            title = title ?: throw missingProperty("title", "title", reader),
            headline = headline ?: throw missingProperty("headline", "headline", reader),
            image = image ?: throw missingProperty("image", "image", reader),
            aboveImageCopy = aboveImageCopy ?: throw missingProperty(
                "aboveImageCopy",
                "aboveImageCopy",
                reader
            ),
            belowImageCopy = belowImageCopy ?: throw missingProperty(
                "belowImageCopy",
                "belowImageCopy",
                reader
            ),
            primaryCtaText = primaryCtaText ?: throw missingProperty(
                "primaryCtaText",
                "primaryCtaText",
                reader
            ),
            secondaryCtaText = secondaryCtaText ?: throw missingProperty(
                "secondaryCtaText",
                "secondaryCtaText",
                reader
            )
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value: GetReceiptScanInstructionsResponse.GetReceiptScanInstructionsResponseInner?
    ) {
        // Null input is refused outright. Writing a nullable entry requires wrapping this adapter
        // with nullSafe, as the message says.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        // Keys are written in option order, so reading this output back finds every required key.
        writer.name("title")
        stringAdapter.toJson(writer, value.title)

        writer.name("headline")
        stringAdapter.toJson(writer, value.headline)

        writer.name("image")
        imageAdapter.toJson(writer, value.image)

        writer.name("aboveImageCopy")
        stringAdapter.toJson(writer, value.aboveImageCopy)

        writer.name("belowImageCopy")
        stringAdapter.toJson(writer, value.belowImageCopy)

        writer.name("primaryCtaText")
        stringAdapter.toJson(writer, value.primaryCtaText)

        writer.name("secondaryCtaText")
        stringAdapter.toJson(writer, value.secondaryCtaText)

        writer.endObject()
    }

    override fun toString() = buildString(96) {
        append("GeneratedJsonAdapter(")
        append("GetReceiptScanInstructionsResponse.GetReceiptScanInstructionsResponseInner")
        append(")")
    }
}
