/*
 * Reads and writes the coupon content payload, a JSON object whose only recognised key is search,
 * which holds a list of active coupon wrapper objects. Parsing walks the object's keys and hands
 * the search array to a Moshi list adapter, which passes each element to the ActiveCouponResponse
 * adapter. Every other key is skipped. Writing emits the single search key through the same list
 * adapter.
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
 * JSON adapter for [CouponContentResponse].
 *
 * @property options Options for reading the root of the payload.
 * @property searchAdapter Adapter for the list of active coupon wrapper objects.
 */
class CouponContentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CouponContentResponse>() {

    private val options = JsonReader.Options.of("search")

    private val searchAdapter = moshi.adapter<List<CouponContentResponse.ActiveCouponResponse>>(
        Types.newParameterizedType(
            List::class.java,
            CouponContentResponse.ActiveCouponResponse::class.java
        ),
        emptySet(),
        "search"
    )

    override fun fromJson(reader: JsonReader): CouponContentResponse? {
        reader.beginObject()
        var search: List<CouponContentResponse.ActiveCouponResponse>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    search = searchAdapter.fromJson(reader)
                    // Example: {"search": null} fails here with unexpectedNull, {} fails after the
                    // loop with missingProperty, and a repeated search key keeps the last list
                    // read.
                    if (search == null) {
                        throw unexpectedNull("search", "search", reader)
                    }
                }

                -1 -> {
                    // selectName does not consume a name it fails to match, so both the name and
                    // its value have to be skipped here.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        if (search == null) {
            throw missingProperty("search", "search", reader)
        }
        return CouponContentResponse(search)
    }

    override fun toJson(writer: JsonWriter, value: CouponContentResponse?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("search")
        searchAdapter.toJson(writer, value.search)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(43) { append("GeneratedJsonAdapter(CouponContentResponse)") }
    }
}
