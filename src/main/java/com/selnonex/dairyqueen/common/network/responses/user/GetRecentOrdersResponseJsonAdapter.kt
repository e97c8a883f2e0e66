/*
 * Converts GetRecentOrdersResponse to and from a JSON object with one key, customer, whose value
 * goes through Moshi's RecentOrdersOuterResponse adapter. Because customer is nullable, reading
 * never fails on a missing or null customer; it returns a response whose customer is null.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.user.GetRecentOrdersResponse.RecentOrdersOuterResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

class GetRecentOrdersResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetRecentOrdersResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    /**
     * Declared with a nullable type so a null from the nested adapter can be stored without a
     * check.
     */
    private val recentOrdersOuterResponseAdapter: JsonAdapter<RecentOrdersOuterResponse?> =
            moshi.adapter(RecentOrdersOuterResponse::class.java, emptySet(), "customer")

    override fun toString(): String = "GeneratedJsonAdapter(GetRecentOrdersResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetRecentOrdersResponse {
        var customer: RecentOrdersOuterResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> customer = recentOrdersOuterResponseAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {} the loop does nothing, and this returns a response with customer null.
        return GetRecentOrdersResponse(customer)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: GetRecentOrdersResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        // A null customer is still handed to the nested adapter under the customer name.
        recentOrdersOuterResponseAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }
}
