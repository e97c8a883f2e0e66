/*
 * Converts GetBillingAccounts' customer object to and from AccountsList, which holds one nullable
 * list of nullable billing accounts. Each element goes through CreditCardDataAdapter inside a
 * chain of c_2 calls, and that chain is the same for reading and writing.
 */
package app.graphql.adapter

import app.graphql.AccountsList
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.a_2
import xc.c_2

/** Reads and writes GetBillingAccounts' customer object (its billingAccounts list). */
object CartResultFailure : a_2<AccountsList> {
    val RESPONSE_NAMES: List<String> = listOf("billingAccounts")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): AccountsList {
        var billingAccounts: List<app.graphql.BillingAccount2?>? = null
        while (true) {
            when (reader.E0(RESPONSE_NAMES)) {
                // The wrapped CreditCardDataAdapter chain is built anew each time this field is
                // read, and again on each write.
                0 -> billingAccounts = c_2.b(c_2.a(c_2.b(c_2.c(CreditCardDataAdapter, true)))).b(reader, customScalarAdapters)
                else -> break
            }
        }
        // If billingAccounts never appears in the object, the list passed on stays null.
        return AccountsList(billingAccounts)
    }

    override fun a(writer: f_2, customScalarAdapters: CustomScalarAdapters, value: AccountsList) {
        writer.O0("billingAccounts")
        c_2.b(c_2.a(c_2.b(c_2.c(CreditCardDataAdapter, true)))).a(writer, customScalarAdapters, value.billingAccounts)
    }
}
