/*
 * Describes the GetBillingAccounts GraphQL query, which fetches a customer's billing accounts with
 * two tokens. loyaltyAuthenticationToken selects the customer and checkoutAccessToken is passed to
 * its billingAccounts field. Both are non-null Strings in the query, so d() writes both with no
 * Optional checks. The response is read through CustomerAdapter, and each account carries the
 * BillingAccountFragment fields.
 */
package app.graphql

import app.graphql.adapter.CustomerAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.v_2

data class GetBillingAccountsQuery(
    val loyaltyAuthenticationToken: String,
    val checkoutAccessToken: String
) : v_2 {
    // Query document
    override fun c(): String = ("query GetBillingAccounts("+"$"+"loyaltyAuthenticationToken: "
            +"String!, $"+"checkoutAccessToken: String!) { customer(loyaltyAuthenticationToken: "
            +"$"+"loyaltyAuthenticationToken) { billingAccounts(checkoutAccessToken: "
            +"$"+"checkoutAccessToken) { __typename ...BillingAccountFragment } } }  "
            +"fragment BillingAccountFragment on BillingAccount { accountId "
            +"accountType cardType cardSuffix description expiration balance isDefault "
            +"requiresRevalidation }")

    // Operation id
    override fun b(): String = "7a89aeafbd3221e8e2a74290de495f0abfa2bc3e9b1c97c03b2a53eaac878cf7"

    /**
     * Matches the operation name at the start of the query text in c().
     */
    override fun name(): String = "GetBillingAccounts"

    // Response adapter
    override fun a(): c0_2 = c_2.c(CustomerAdapter, false)

    // Writes the variables
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters,
	            withDefaultValues: Boolean) {
        // These keys must match the variable names declared in c().
        writer.O0("""loyaltyAuthenticationToken""")
        c_2.a.a(writer, customScalarAdapters, loyaltyAuthenticationToken)
        writer.O0("""checkoutAccessToken""")
        c_2.a.a(writer, customScalarAdapters, checkoutAccessToken)
    }
}
