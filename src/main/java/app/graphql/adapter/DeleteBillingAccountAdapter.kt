/*
 * Converts the deleteBillingAccount result between JSON and DeleteBillingAccountData, which holds
 * one nullable Boolean read and written directly through c_2.k with no wrapping adapter. Reading
 * keeps whatever value index 0 last assigned and builds the result after the loop ends. Writing
 * emits the key first and then the value.
 */
package app.graphql.adapter

import app.graphql.DeleteBillingAccountData
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * Adapter for [DeleteBillingAccountData].
 */
object DeleteBillingAccountAdapter : a_2<DeleteBillingAccountData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "deleteBillingAccount",
    )

    override fun b(
        reader: e_2,
        customScalarAdapters: CustomScalarAdapters,
    ): DeleteBillingAccountData {
        var deleteBillingAccount: Boolean? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // A response without this key leaves deleteBillingAccount null.
                0 -> deleteBillingAccount = c_2.k.b(reader, customScalarAdapters)
                else -> break
            }
        }

        return DeleteBillingAccountData(deleteBillingAccount = deleteBillingAccount)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: DeleteBillingAccountData) {
        writer.O0("deleteBillingAccount")
        c_2.k.a(writer, customScalarAdapters, value.deleteBillingAccount)
    }
}
