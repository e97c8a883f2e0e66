/*
 * Reads and writes DispatchOrderStatusResponse, a JSON object whose only recognised key,
 * orderDispatchStatus, holds the inner status object. Parsing of that object is delegated to the
 * DispatchOrderStatusInnerResponse adapter obtained from Moshi. Any failure of its nine-field
 * checks therefore surfaces through this adapter's fromJson.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import moshiutil.Util

import moshioptions.Options

class DispatchOrderStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DispatchOrderStatusResponse>() {
    private val options: Options = Options.of("orderDispatchStatus")

    private val dispatchOrderStatusInnerResponseAdapter: JsonAdapter<DispatchOrderStatusInnerResponse> =
        moshi.adapter(DispatchOrderStatusInnerResponse::class.java, emptySet(), "orderDispatchStatus")

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(49)
        sb.append("GeneratedJsonAdapter(")
        sb.append("DispatchOrderStatusResponse")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): DispatchOrderStatusResponse {
        var orderDispatchStatus: DispatchOrderStatusInnerResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Other keys give -1 and are skipped together with their values.
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0
            ) orderDispatchStatus = this.dispatchOrderStatusInnerResponseAdapter
                .fromJson(reader)
                ?: throw Util.unexpectedNull(
                    "orderDispatchStatus",
                    "orderDispatchStatus", reader
                )
        }
        reader.endObject()
        // If orderDispatchStatus never appeared, for example in {"other":1}, the missing-property
        // error is thrown here; a JSON null for it has already been rejected inside the loop.
        return DispatchOrderStatusResponse(
            orderDispatchStatus = orderDispatchStatus
                ?: throw Util.missingProperty("orderDispatchStatus", "orderDispatchStatus", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: DispatchOrderStatusResponse?) {
        // A null value is refused; use nullSafe to serialise nullable instances.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("orderDispatchStatus")
        this.dispatchOrderStatusInnerResponseAdapter.toJson(writer, value_.orderDispatchStatus)
        writer.endObject()
    }
}
