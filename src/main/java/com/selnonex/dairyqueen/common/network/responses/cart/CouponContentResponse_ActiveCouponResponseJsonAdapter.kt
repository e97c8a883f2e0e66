/*
 * Reads and writes one element of the search array: an object whose only recognised key is
 * activeCoupons, a list of coupon content objects each handled by the
 * CouponContentResponse.CouponContentResponse adapter. fromJson collects the list while skipping
 * unknown keys and requires it to be present and non-null. It then builds an ActiveCouponResponse
 * through its no-argument constructor and assigns the list. toJson writes the same single key
 * back.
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
 * JSON adapter for the wrapper object inside the `search` array.
 *
 * @property activeCouponsOptions Options for reading the wrapper object.
 * @property activeCouponsAdapter Adapter for the list of coupon content objects.
 */
class CouponContentResponse_ActiveCouponResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponContentResponse.ActiveCouponResponse>() {

    private val activeCouponsOptions = JsonReader.Options.of("activeCoupons")

    private val activeCouponsAdapter = moshi.adapter<List<CouponContentResponse.CouponContentResponse>>(
        Types.newParameterizedType(
            List::class.java,
            CouponContentResponse.CouponContentResponse::class.java
        ),
        emptySet(),
        "activeCoupons"
    )

    override fun fromJson(reader: JsonReader): CouponContentResponse.ActiveCouponResponse? {
        reader.beginObject()
        var activeCoupons: List<CouponContentResponse.CouponContentResponse>? = null

        while (reader.hasNext()) {
            // selectName returns 0 for activeCoupons and -1 for any other name, which it leaves
            // unread, so the -1 branch must skip both the name and its value.
            when (reader.selectName(activeCouponsOptions)) {
                0 -> {
                    activeCoupons = activeCouponsAdapter.fromJson(reader)
                    if (activeCoupons == null) {
                        throw unexpectedNull("activeCoupons", "activeCoupons", reader)
                    }
                }

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        // Example: {"activeCoupons": []} yields an empty list, {} throws missingProperty here, and
        // {"activeCoupons": null} has already thrown unexpectedNull inside the loop.
        if (activeCoupons == null) {
            throw missingProperty("activeCoupons", "activeCoupons", reader)
        }
        return CouponContentResponse.ActiveCouponResponse().also {
            it.activeCoupons = activeCoupons
        }
    }

    override fun toJson(writer: JsonWriter, value: CouponContentResponse.ActiveCouponResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("activeCoupons")
        activeCouponsAdapter.toJson(writer, value.activeCoupons)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 64 is the exact length of the appended text, so the builder never has to
        // grow.
        return buildString(64) { append("GeneratedJsonAdapter(CouponContentResponse.ActiveCouponResponse)") }
    }
}
