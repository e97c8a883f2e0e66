/*
 * Converts GetBillingAccountsResponse to and from a JSON object whose only recognised key is
 * customer. The customer value goes through the BillingAccountsResponse adapter that Moshi locates
 * for that class, so the account list is decoded there and not here. Reading requires customer to
 * be present and non-null.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.user.GetBillingAccountsResponse.BillingAccountsResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetBillingAccountsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetBillingAccountsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customer")

    private val billingAccountsResponseAdapter: JsonAdapter<BillingAccountsResponse> = moshi.adapter(
            BillingAccountsResponse::class.java, emptySet(), "customer")

    override fun toString(): String = "GeneratedJsonAdapter(GetBillingAccountsResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetBillingAccountsResponse {
        var customer: BillingAccountsResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for customer throws here, unlike the billingAccounts list
                // inside it, which may be null.
                0 -> customer = billingAccountsResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("customer",
                        "customer", reader)
                -1 -> {
                    // Unrecognised keys are skipped whole, including nested objects or arrays, so
                    // the reader stays positioned at the next name.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent customer key fails here with a missing-property error.
        return GetBillingAccountsResponse(customer ?: throw Util.missingProperty("customer", "customer", reader))
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: GetBillingAccountsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer")
        billingAccountsResponseAdapter.toJson(writer, value_.customer)
        writer.endObject()
    }
}
