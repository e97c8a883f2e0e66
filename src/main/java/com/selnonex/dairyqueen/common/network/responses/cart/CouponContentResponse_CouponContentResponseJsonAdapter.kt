/*
 * Converts a single coupon's content object between JSON and
 * CouponContentResponse.CouponContentResponse across sixteen keys. title and couponCode are
 * required strings, supportedHandoffMethods is an optional list of strings, and the remaining
 * thirteen are optional strings. fromJson stages every value in a local variable while reading
 * keys in any order, and checks the two required ones after the object closes. It then creates the
 * instance with its no-argument constructor and assigns all sixteen properties. toJson writes the
 * same keys in the order the options list them, and three delegate adapters obtained from Moshi at
 * construction do all value conversion.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.missingProperty
import com.squareup.moshi.internal.unexpectedNull

/**
 * JSON adapter for [CouponContentResponse.CouponContentResponse].
 *
 * @property options Options for reading the coupon content object.
 * @property titleAdapter Adapter for the title and coupon code strings.
 * @property nullableStringAdapter Adapter for nullable string values.
 * @property listAdapter Adapter for nullable `supportedHandoffMethods`.
 */
class CouponContentResponse_CouponContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponContentResponse.CouponContentResponse>() {

    /**
     * Positions in this list are the indexes selectName returns, and the when branches in fromJson
     * match them. Inserting or reordering a name shifts every later branch onto the wrong
     * variable; for example, trackerApplied must stay at index 13.
     */
    private val options = JsonReader.Options.of(
        "title",
        "couponCode",
        "spendMinimum",
        "maxDeliveryFee",
        "supportedHandoffMethods",
        "successHeader",
        "successBody",
        "dealError",
        "rewardError",
        "dealDisclaimer",
        "rewardDisclaimer",
        "trackerEligible",
        "trackerEligibleDisclaimer",
        "trackerApplied",
        "trackerError",
        "couponAppliedErrorReceived"
    )

    /**
     * Shared by title and couponCode, both of which must be non-null strings.
     */
    private val titleAdapter = moshi.adapter<String>(String::class.java, emptySet(), "title")

    /**
     * One nullable String adapter serves all thirteen optional string keys, not only spendMinimum;
     * a JSON null or an absent key leaves the value null.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(
        String::class.java,
        emptySet(),
        "spendMinimum"
    )

    /**
     * A JSON null here gives a null list rather than an error, unlike the two required fields.
     */
    private val listAdapter = moshi.adapter<List<String>?>(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "supportedHandoffMethods"
    )

    override fun fromJson(reader: JsonReader): CouponContentResponse.CouponContentResponse? {
        reader.beginObject()
        // Every local starts null, and for title and couponCode null doubles as the not-seen-yet
        // marker checked after the loop.
        var title: String? = null
        var couponCode: String? = null
        var spendMinimum: String? = null
        var maxDeliveryFee: String? = null
        var supportedHandoffMethods: List<String>? = null
        var successHeader: String? = null
        var successBody: String? = null
        var dealError: String? = null
        var rewardError: String? = null
        var dealDisclaimer: String? = null
        var rewardDisclaimer: String? = null
        var trackerEligible: String? = null
        var trackerEligibleDisclaimer: String? = null
        var trackerApplied: String? = null
        var trackerError: String? = null
        var couponAppliedErrorReceived: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    title = titleAdapter.fromJson(reader)
                    // A title that is present but null fails here with unexpectedNull; an absent
                    // title is caught after the loop with missingProperty instead.
                    if (title == null) throw unexpectedNull("title", "title", reader)
                }

                1 -> {
                    couponCode = titleAdapter.fromJson(reader)
                    if (couponCode == null) throw unexpectedNull("couponCode", "couponCode", reader)
                }

                // Optional keys take whatever the adapter returns, including null, and a repeated
                // key simply overwrites the earlier value.
                2 -> spendMinimum = nullableStringAdapter.fromJson(reader)
                3 -> maxDeliveryFee = nullableStringAdapter.fromJson(reader)
                4 -> supportedHandoffMethods = listAdapter.fromJson(reader)
                5 -> successHeader = nullableStringAdapter.fromJson(reader)
                6 -> successBody = nullableStringAdapter.fromJson(reader)
                7 -> dealError = nullableStringAdapter.fromJson(reader)
                8 -> rewardError = nullableStringAdapter.fromJson(reader)
                9 -> dealDisclaimer = nullableStringAdapter.fromJson(reader)
                10 -> rewardDisclaimer = nullableStringAdapter.fromJson(reader)
                11 -> trackerEligible = nullableStringAdapter.fromJson(reader)
                12 -> trackerEligibleDisclaimer = nullableStringAdapter.fromJson(reader)
                13 -> trackerApplied = nullableStringAdapter.fromJson(reader)
                14 -> trackerError = nullableStringAdapter.fromJson(reader)
                15 -> couponAppliedErrorReceived = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName leaves an unmatched name unread, so it is skipped before its
                    // value; skipValue skips unknown nested objects or arrays whole.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"title":"A","couponCode":"B"} passes both checks and produces an object whose
        // other fourteen properties are null.
        if (title == null) {
            throw missingProperty("title", "title", reader)
        }
        if (couponCode == null) {
            throw missingProperty("couponCode", "couponCode", reader)
        }
        // Construction relies on the nested type having a no-argument constructor and settable
        // properties. Every property is assigned, so absent keys overwrite any constructor
        // defaults with null.
        return CouponContentResponse.CouponContentResponse().also {
            it.title = title
            it.couponCode = couponCode
            it.spendMinimum = spendMinimum
            it.maxDeliveryFee = maxDeliveryFee
            it.supportedHandoffMethods = supportedHandoffMethods
            it.successHeader = successHeader
            it.successBody = successBody
            it.dealError = dealError
            it.rewardError = rewardError
            it.dealDisclaimer = dealDisclaimer
            it.rewardDisclaimer = rewardDisclaimer
            it.trackerEligible = trackerEligible
            it.trackerEligibleDisclaimer = trackerEligibleDisclaimer
            it.trackerApplied = trackerApplied
            it.trackerError = trackerError
            it.couponAppliedErrorReceived = couponAppliedErrorReceived
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponContentResponse.CouponContentResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All sixteen keys are written even when their values are null; whether those nulls appear
        // in the output depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("title")
        titleAdapter.toJson(writer, value.title)
        writer.name("couponCode")
        titleAdapter.toJson(writer, value.couponCode)
        writer.name("spendMinimum")
        nullableStringAdapter.toJson(writer, value.spendMinimum)
        writer.name("maxDeliveryFee")
        nullableStringAdapter.toJson(writer, value.maxDeliveryFee)
        writer.name("supportedHandoffMethods")
        listAdapter.toJson(writer, value.supportedHandoffMethods)
        writer.name("successHeader")
        nullableStringAdapter.toJson(writer, value.successHeader)
        writer.name("successBody")
        nullableStringAdapter.toJson(writer, value.successBody)
        writer.name("dealError")
        nullableStringAdapter.toJson(writer, value.dealError)
        writer.name("rewardError")
        nullableStringAdapter.toJson(writer, value.rewardError)
        writer.name("dealDisclaimer")
        nullableStringAdapter.toJson(writer, value.dealDisclaimer)
        writer.name("rewardDisclaimer")
        nullableStringAdapter.toJson(writer, value.rewardDisclaimer)
        writer.name("trackerEligible")
        nullableStringAdapter.toJson(writer, value.trackerEligible)
        writer.name("trackerEligibleDisclaimer")
        nullableStringAdapter.toJson(writer, value.trackerEligibleDisclaimer)
        writer.name("trackerApplied")
        nullableStringAdapter.toJson(writer, value.trackerApplied)
        writer.name("trackerError")
        nullableStringAdapter.toJson(writer, value.trackerError)
        writer.name("couponAppliedErrorReceived")
        nullableStringAdapter.toJson(writer, value.couponAppliedErrorReceived)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 65 equals the length of the appended text.
        return buildString(65) { append("GeneratedJsonAdapter(CouponContentResponse.CouponContentResponse)") }
    }
}
