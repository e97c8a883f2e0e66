/*
 * Reads and writes DeliveryRestaurantResponse as a JSON object with the single key store. The
 * restaurant body is delegated to the RestaurantResponse adapter taken from Moshi when this
 * adapter is built.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.selnonex.dairyqueen.common.network.responses.restaurants.RestaurantResponse

import moshi.JsonAdapter
import moshi.JsonReader
import moshi.JsonWriter
import moshi.Moshi

import moshiutil.Util

import moshioptions.Options

class DeliveryRestaurantResponseJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryRestaurantResponse>() {
    private val options: Options = Options.of("store")

    private val restaurantResponseAdapter: JsonAdapter<RestaurantResponse> =
        moshi.adapter(RestaurantResponse::class.java, emptySet(), "store")

    override fun toString(): String {
        val sb: StringBuilder = StringBuilder(48)
        sb.append("GeneratedJsonAdapter(")
        sb.append("DeliveryRestaurantResponse")
        sb.append(')')
        return sb.toString()
    }

    override fun fromJson(reader: JsonReader): DeliveryRestaurantResponse {
        var store: RestaurantResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unmatched keys are skipped along with their values; if store occurs twice, the last
            // value wins.
            val index = reader.selectName(this.options)
            if (index == -1) {
                reader.skipName()
                reader.skipValue()
            } else if (index == 0
            ) store = (restaurantResponseAdapter.fromJson(reader)
                ?: throw Util.unexpectedNull("store", "store", reader))
        }
        reader.endObject()
        // The two failures are distinct: "store": null throws during the loop, while a missing
        // store key throws here after the object is closed.
        return DeliveryRestaurantResponse(
            store = (store
                ?: throw Util.missingProperty("store", "store", reader))
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: DeliveryRestaurantResponse?
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // The output always has exactly one key, store, whatever other keys the input carried.
        writer.beginObject()
        writer.name("store")
        restaurantResponseAdapter.toJson(writer, value_.store)
        writer.endObject()
    }
}
