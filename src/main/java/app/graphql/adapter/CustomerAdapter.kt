/*
 * Converts the customer field of an AccountsData result to and from JSON, reading and writing it
 * through one composed adapter built from CartResultFailure with false.
 */
package app.graphql.adapter

import app.graphql.AccountsData
import app.graphql.AccountsList
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/**
 * Adapter for [AccountsData].
 */
object CustomerAdapter : a_2<AccountsData> {
    val RESPONSE_NAMES: List<String> = listOf(
        "customer",
    )

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): AccountsData {
        var customer: AccountsList? = null

        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // When "customer" never matches, customer keeps its initial null and AccountsData
                // is built with that null.
                0 -> customer = c_2.b(c_2.c(CartResultFailure,
                        false)).b(reader, customScalarAdapters)
                else -> break
            }
        }

        return AccountsData(customer = customer)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: AccountsData) {
        writer.O0("customer")
        c_2.b(c_2.c(CartResultFailure, false)).a(writer, customScalarAdapters,
                value.customer)
    }
}
