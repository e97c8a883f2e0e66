/*
 * Converts an order's delivery-status object between JSON and
 * OrderResponse.OrderDeliveryStatusResponse. fromJson walks the object's keys once, matching each
 * against the options table and sending its value through a shared String adapter. toJson writes
 * the same five keys back in a fixed order. id and status are required and must not be null, while
 * deliveryService, driverName and driverPhoneNumber may be absent or null.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import moshiutil.Util

import moshioptions.Options

class OrderResponse_OrderDeliveryStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<OrderResponse.OrderDeliveryStatusResponse>() {
    /**
     * Each name's position here is the case label it reaches in fromJson, so reordering or
     * inserting a name must be matched there.
     */
    private val options: Options = Options.of(
        "deliveryService", "driverName", "driverPhoneNumber",
        "id", "status"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "deliveryService"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java, emptySet(),
        "id"
    )

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(63)
        sb.append("GeneratedJsonAdapter(")
        sb.append("OrderResponse.OrderDeliveryStatusResponse")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): OrderResponse.OrderDeliveryStatusResponse {
        reader.beginObject()
        var deliveryService: String? = null
        var driverName: String? = null
        var driverPhoneNumber: String? = null
        var id: String? = null
        var status: String? = null
        while (reader.hasNext()) {
            // selectName gives the key's position in options, or -1 for an unknown key; the name
            // and value of an unknown key are skipped so the next key can be read. A repeated key
            // is read again and overwrites the earlier value.
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> deliveryService = this.nullableStringAdapter.fromJson(reader)
                1 -> driverName = this.nullableStringAdapter.fromJson(reader)
                2 -> driverPhoneNumber = this.nullableStringAdapter.fromJson(reader)
                // An explicit JSON null for id or status fails here, at the offending value,
                // rather than after the object ends.
                3 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                4 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
            }
        }
        reader.endObject()
        // A key that never appeared is caught only after endObject. For {"id":"7"} the status
        // check throws the missing-property error, while the three optional fields simply stay
        // null.
        return OrderResponse.OrderDeliveryStatusResponse(
            id = id
                ?: throw Util.missingProperty("id", "id", reader),
            status = status
                ?: throw Util.missingProperty("status", "status", reader),
            deliveryService = deliveryService,
            driverName = driverName,
            driverPhoneNumber = driverPhoneNumber
        )
    }

    override fun toJson(writer: JsonWriter, value_: OrderResponse.OrderDeliveryStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deliveryService")
        this.nullableStringAdapter.toJson(writer, value_.deliveryService)
        writer.name("driverName")
        this.nullableStringAdapter.toJson(writer, value_.driverName)
        writer.name("driverPhoneNumber")
        this.nullableStringAdapter.toJson(writer, value_.driverPhoneNumber)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.name("status")
        this.stringAdapter.toJson(writer, value_.status)
        writer.endObject()
    }
}
