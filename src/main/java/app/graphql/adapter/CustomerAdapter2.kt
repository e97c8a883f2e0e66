/*
 * Converts CustomerResult to and from the reader and writer types, delegating its one customer
 * field to PreferenceCenterAdapter wrapped through c_2 with the flag true.
 */
package app.graphql.adapter

import app.json.e_2
import app.json.f_2
import app.graphql.CustomerData
import com.apollographql.apollo.api.CustomScalarAdapters
import graphql.CustomerResult
import xc.a_2
import xc.c_2

object CustomerAdapter2 : a_2<CustomerResult> {
    val RESPONSE_NAMES = listOf(
        "customer",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): CustomerResult {
        var _customer: CustomerData? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // The loop leaves on the first index other than 0, so an absent customer field
                // yields a CustomerResult holding null.
                0 -> _customer = c_2.b(c_2.c(PreferenceCenterAdapter, true)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return CustomerResult(_customer)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: CustomerResult) {
        writer.O0("customer")
        c_2.b(c_2.c(PreferenceCenterAdapter, true)).a(writer, customScalarAdapters, value.customer)
    }
}
