/*
 * Reads a BillingAccount2 as __typename followed by billing account fields read by
 * BillingAccountAdapter.fromJson from the same reader. Writing does not call that adapter. Instead
 * it writes each fragment field here, after the typename and at the same level. Because of this,
 * the keys and their order in a must be kept in step with the fields BillingAccount2's fragment
 * carries.
 */
package app.graphql.adapter

import app.graphql.BillingAccount2
import app.graphql.writeBooleanField
import app.menu4.BillingAccountAdapter
import app.ui.deals.ActionButton
import app.json.e_2
import app.json.f_2
import com.apollographql.apollo.api.CustomScalarAdapters
import m10.b_2
import xc.a_2
import xc.c_2

object CreditCardDataAdapter : a_2<BillingAccount2> {

    val RESPONSE_NAMES = b_2.i("__typename")

    override fun b(reader: e_2, customScalarAdapters: CustomScalarAdapters): BillingAccount2 {
        var typename: String? = null

        // The loop repeats while the call returns 0, so the last __typename value wins.
        while (reader.E0(RESPONSE_NAMES) == 0) {
            typename = c_2.a.b(reader, customScalarAdapters)
        }

        // F0 sits between the typename loop and the fragment read. Keep this order.
        reader.F0()
        val billingAccountFragment = BillingAccountAdapter.fromJson(reader, customScalarAdapters)

        // If no typename was read, the value comes from ActionButton.missingField with the reader
        // and "__typename".
        return BillingAccount2(typename ?: ActionButton.missingField(reader, "__typename"), billingAccountFragment)
    }

    override fun a(
        writer: f_2,
        customScalarAdapters: CustomScalarAdapters,
        value: BillingAccount2
    ) {
        writer.O0("__typename")
        c_2.a.a(writer, customScalarAdapters, value.typeName)

        // Billing account fragment fields, written inline
        val billingAccountFragment = value.billingAccountFragment
        // Six string fields, from accountId through expiration, share one c_2.a instance.
        writer.O0("accountId")
        val stringAdapter = c_2.a
        stringAdapter.a(writer, customScalarAdapters, billingAccountFragment.accountId)
        writer.O0("accountType")
        stringAdapter.a(writer, customScalarAdapters, billingAccountFragment.accountType)
        writer.O0("cardType")
        stringAdapter.a(writer, customScalarAdapters, billingAccountFragment.cardType)
        writer.O0("cardSuffix")
        stringAdapter.a(writer, customScalarAdapters, billingAccountFragment.cardSuffix)
        writer.O0("description")
        stringAdapter.a(writer, customScalarAdapters, billingAccountFragment.description)
        writer.O0("expiration")
        stringAdapter.a(writer, customScalarAdapters, billingAccountFragment.expiration)
        writer.O0("balance")
        // Balance uses c_2.i rather than the string adapter used for the fields above.
        c_2.i.a(writer, customScalarAdapters, billingAccountFragment.balance)
        writer.O0("isDefault")
        // isDefault and requiresRevalidation both use this c_2.f instance.
        val booleanAdapter = c_2.f
        // Writes isDefault, then the name of the next field
        writeBooleanField(billingAccountFragment.isDefault, booleanAdapter, writer, customScalarAdapters, "requiresRevalidation")
        // The key for requiresRevalidation was already written by writeBooleanField, so only its
        // value is written here.
        booleanAdapter.a(writer, customScalarAdapters, billingAccountFragment.requiresRevalidation)
    }
}
