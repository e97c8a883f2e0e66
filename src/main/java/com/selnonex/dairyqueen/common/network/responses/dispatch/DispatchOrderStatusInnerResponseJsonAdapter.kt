/*
 * Converts DispatchOrderStatusInnerResponse to and from a JSON object of nine keys. fromJson
 * collects each recognised value into a local nullable variable. After closing the object it
 * checks every required variable in turn and builds the result. toJson writes all nine keys in the
 * options order. Three adapters obtained from Moshi at construction are shared: one for the
 * optional drop-off time, one for the seven required strings and one for both coordinates.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import moshiutil.Util

import moshioptions.Options

class DispatchOrderStatusInnerResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DispatchOrderStatusInnerResponse>() {
    private val options: Options = Options.of(
        "estimatedDropoffTime", "customerServiceContactInfo", "latitude", "longitude", "id",
        "status", "driverName", "driverPhoneNumber", "deliveryService"
    )

    private val nullableStringAdapter: JsonAdapter<kotlin.String?> =
        moshi.adapter(String::class.java, emptySet(), "estimatedDropOffTime")

    /**
     * A single instance serves all seven required string fields; the elvis checks in fromJson, not
     * this adapter, keep those fields from being null.
     */
    private val stringAdapter: JsonAdapter<kotlin.String> =
        moshi.adapter(String::class.java, emptySet(), "customerServiceContactInfo")

    /**
     * Float::class.java is the primitive float type in Kotlin, and this one adapter is used for
     * both latitude and longitude.
     */
    private val floatAdapter: JsonAdapter<kotlin.Float> =
        moshi.adapter(Float::class.java, emptySet(), "latitude")

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(54)
        sb.append("GeneratedJsonAdapter(")
        sb.append("DispatchOrderStatusInnerResponse")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): DispatchOrderStatusInnerResponse {
        reader.beginObject()
        var estimatedDropOffTime: kotlin.String? = null
        var customerServiceContactInfo: kotlin.String? = null
        var latitude: kotlin.Float? = null
        var longitude: kotlin.Float? = null
        var id: kotlin.String? = null
        var status: kotlin.String? = null
        var driverName: kotlin.String? = null
        var driverPhoneNumber: kotlin.String? = null
        var deliveryService: kotlin.String? = null
        // Keys may come in any order; each recognised key's value is stored in its variable, and a
        // later duplicate overwrites an earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                // estimatedDropOffTime is the only field accepted as null or absent; it is never
                // checked after the loop.
                0 -> estimatedDropOffTime = this.nullableStringAdapter.fromJson(reader)
                1 -> customerServiceContactInfo =
                    this.stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "customerServiceContactInfo",
                            "customerServiceContactInfo",
                            reader
                        )

                // A coordinate given as JSON null throws here immediately; a missing one is
                // detected only after endObject.
                2 -> latitude = this.floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("latitude", "latitude", reader)

                3 -> longitude = this.floatAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("longitude", "longitude", reader)

                4 -> id = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id", "id", reader)

                5 -> status = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)

                6 -> driverName = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("driverName", "driverName", reader)

                7 -> driverPhoneNumber = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("driverPhoneNumber", "driverPhoneNumber", reader)

                8 -> deliveryService = this.stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deliveryService", "deliveryService", reader)
            }
        }
        reader.endObject()
        // The checks run in this fixed order, so when several keys are missing only the first is
        // reported. An object holding just id and status fails on customerServiceContactInfo, not
        // on latitude.
        val checkedCustomerServiceContactInfo: kotlin.String? = customerServiceContactInfo
        if (checkedCustomerServiceContactInfo == null) {
            val throwable: Throwable =
                Util.missingProperty("customerServiceContactInfo", "customerServiceContactInfo", reader)
            throw throwable
        }
        val checkedLatitude: kotlin.Float? = latitude
        if (checkedLatitude == null) {
            val throwable2: Throwable = Util.missingProperty("latitude", "latitude", reader)
            throw throwable2
        }
        val checkedLongitude: kotlin.Float? = longitude
        if (checkedLongitude == null) {
            val throwable3: Throwable = Util.missingProperty("longitude", "longitude", reader)
            throw throwable3
        }
        val checkedId: kotlin.String? = id
        if (checkedId == null) {
            val throwable4: Throwable = Util.missingProperty("id", "id", reader)
            throw throwable4
        }
        val checkedStatus: kotlin.String? = status
        if (checkedStatus == null) {
            val throwable5: Throwable = Util.missingProperty("status", "status", reader)
            throw throwable5
        }
        val checkedDriverName: kotlin.String? = driverName
        if (checkedDriverName == null) {
            val throwable6: Throwable = Util.missingProperty("driverName", "driverName", reader)
            throw throwable6
        }
        val checkedDriverPhoneNumber: kotlin.String? = driverPhoneNumber
        if (checkedDriverPhoneNumber == null) {
            val throwable7: Throwable = Util.missingProperty("driverPhoneNumber", "driverPhoneNumber", reader)
            throw throwable7
        }
        val checkedDeliveryService: kotlin.String? = deliveryService
        if (checkedDeliveryService == null) {
            val throwable8: Throwable = Util.missingProperty("deliveryService", "deliveryService", reader)
            throw throwable8
        }
        // Each checked value is non-null once past its check, so the constructor gets a non-null
        // argument for every required field.
        return DispatchOrderStatusInnerResponse(
            estimatedDropOffTime = estimatedDropOffTime,
            customerServiceContactInfo = checkedCustomerServiceContactInfo,
            latitude = checkedLatitude,
            longitude = checkedLongitude,
            id = checkedId,
            status = checkedStatus,
            driverName = checkedDriverName,
            driverPhoneNumber = checkedDriverPhoneNumber,
            deliveryService = checkedDeliveryService,
        )
    }

    override fun toJson(writer: JsonWriter, value_: DispatchOrderStatusInnerResponse?) {
        // Null input throws instead of writing JSON null; wrap the adapter with nullSafe to allow
        // it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            // Writing uses the JSON name estimatedDropoffTime so that a value written here can be
            // read back by fromJson.
            writer.name("estimatedDropoffTime")
            this.nullableStringAdapter.toJson(writer, value_.estimatedDropOffTime)
            writer.name("customerServiceContactInfo")
            this.stringAdapter.toJson(writer, value_.customerServiceContactInfo)
            writer.name("latitude")
            this.floatAdapter.toJson(writer, value_.latitude)
            writer.name("longitude")
            this.floatAdapter.toJson(writer, value_.longitude)
            writer.name("id")
            this.stringAdapter.toJson(writer, value_.id)
            writer.name("status")
            this.stringAdapter.toJson(writer, value_.status)
            writer.name("driverName")
            this.stringAdapter.toJson(writer, value_.driverName)
            writer.name("driverPhoneNumber")
            this.stringAdapter.toJson(writer, value_.driverPhoneNumber)
            writer.name("deliveryService")
            this.stringAdapter.toJson(writer, value_.deliveryService)
            writer.endObject()
            return
        }
    }
}
