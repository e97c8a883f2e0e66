/*
 * Converts the nested BillingAccountsResponse to and from a JSON object with one key,
 * billingAccounts, which holds an array of accounts. A list adapter handles the array and uses
 * Moshi's UserBillingAccountResponse adapter for each element. Unlike its neighbours, this adapter
 * does not fail on a missing or null key: both give a null list.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.user.GetBillingAccountsResponse.BillingAccountsResponse
import com.selnonex.dairyqueen.common.network.responses.user.GetBillingAccountsResponse.BillingAccountsResponse.UserBillingAccountResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.io.IOException

class GetBillingAccountsResponse_BillingAccountsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<BillingAccountsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("billingAccounts")

    /**
     * Types.newParameterizedType builds the List<UserBillingAccountResponse> type at runtime,
     * because a plain class literal would lose the element type.
     */
    private val userBillingAccountsAdapter: JsonAdapter<List<UserBillingAccountResponse>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UserBillingAccountResponse::class.java),
                    emptySet(), "billingAccounts")

    override fun toString(): String = "GeneratedJsonAdapter(GetBillingAccountsResponse.BillingAccountsResponse)"

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): BillingAccountsResponse {
        var billingAccounts: List<UserBillingAccountResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check: a JSON null, like an absent key, leaves billingAccounts
                // null, and repeated keys keep the last value.
                0 -> billingAccounts = userBillingAccountsAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BillingAccountsResponse(billingAccounts)
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: BillingAccountsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("billingAccounts")
        // A null list is passed to the list adapter unchanged; the key name is written either way.
        userBillingAccountsAdapter.toJson(writer, value_.billingAccounts)
        writer.endObject()
    }
}
