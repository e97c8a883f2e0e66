/*
 * Moshi adapter for RewardsResponse over thirteen JSON keys that match the property names one to
 * one. fromJson collects each field into a local, skips unknown keys, and then builds the object.
 * It throws only when reference is absent or null; every other field may be missing or null.
 * toJson writes all thirteen keys in a fixed order.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonReader.Options
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused")
class RewardsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<RewardsResponse>() {
    /**
     * The order must match the when branches in fromJson: index 0 is "label" and index 12 is
     * "properties", while an unlisted key gives -1.
     */
    private val options: Options = Options.of("label", "name",
            "pointsRequiredToRedeem", "imageUrl", "rewardAsBarcode", "metaData", "description", "fineprint",
            "rewardId", "expirationDate", "membershipId", "reference", "properties")

    /**
     * One String adapter is shared by the eleven nullable string fields, and Moshi's built-in
     * String adapter returns null for a JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "label")

    /**
     * The boxed Integer type lets a JSON null come back as null instead of failing as a primitive
     * int would.
     */
    private val integerAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "pointsRequiredToRedeem")

    /**
     * This has the same type as stringAdapter but is used only for reference, whose result
     * fromJson checks for null.
     */
    private val referenceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "reference")

    override fun toJson(writer: JsonWriter, value: RewardsResponse?) {
        // Null input throws; callers that need null support wrap with nullSafe().
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are passed to the writer, whose serializeNulls setting decides whether those
        // keys appear in the output.
        writer.name("label")
        stringAdapter.toJson(writer, value.label)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("pointsRequiredToRedeem")
        integerAdapter.toJson(writer, value.pointsRequiredToRedeem)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.name("rewardAsBarcode")
        stringAdapter.toJson(writer, value.rewardAsBarcode)
        writer.name("metaData")
        stringAdapter.toJson(writer, value.metaData)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("fineprint")
        stringAdapter.toJson(writer, value.fineprint)
        writer.name("rewardId")
        stringAdapter.toJson(writer, value.rewardId)
        writer.name("expirationDate")
        stringAdapter.toJson(writer, value.expirationDate)
        writer.name("membershipId")
        stringAdapter.toJson(writer, value.membershipId)
        writer.name("reference")
        referenceAdapter.toJson(writer, value.reference)
        writer.name("properties")
        stringAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): RewardsResponse {
        var label: String? = null
        var name: String? = null
        var pointsRequiredToRedeem: Int? = null
        var imageUrl: String? = null
        var rewardAsBarcode: String? = null
        var metaData: String? = null
        var description: String? = null
        var fineprint: String? = null
        var rewardId: String? = null
        var expirationDate: String? = null
        var membershipId: String? = null
        var reference: String? = null
        var properties: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null leaves a field null, the same as an absent key, and a repeated
                // key keeps the last value.
                0 -> label = stringAdapter.fromJson(reader)
                1 -> name = stringAdapter.fromJson(reader)
                2 -> pointsRequiredToRedeem = integerAdapter.fromJson(reader)
                3 -> imageUrl = stringAdapter.fromJson(reader)
                4 -> rewardAsBarcode = stringAdapter.fromJson(reader)
                5 -> metaData = stringAdapter.fromJson(reader)
                6 -> description = stringAdapter.fromJson(reader)
                7 -> fineprint = stringAdapter.fromJson(reader)
                8 -> rewardId = stringAdapter.fromJson(reader)
                9 -> expirationDate = stringAdapter.fromJson(reader)
                10 -> membershipId = stringAdapter.fromJson(reader)
                // reference alone rejects null, so {"reference":null} throws JsonDataException
                // right here.
                11 -> reference = referenceAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("reference", "reference", reader)
                12 -> properties = stringAdapter.fromJson(reader)
                else -> {
                    // Unknown keys are consumed together with their values.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"name":"X"} passes the loop but throws here for the missing reference,
        // while {"reference":"r"} yields an object with every other field null.
        return RewardsResponse(label, name, pointsRequiredToRedeem, imageUrl, rewardAsBarcode, metaData, description,
                fineprint, rewardId, expirationDate, membershipId,
                reference ?: throw Util.missingProperty("reference", "reference", reader), properties)
    }

    override fun toString(): String = "GeneratedJsonAdapter(RewardsResponse)"
}
