/*
 * Describes a GraphQL mutation that calls updateDefaultCreditCard with a billing account id and a
 * checkout access token. Both are non-null Strings written by d() under the names the document
 * declares, and the response is that single scalar field with no selection set, read through
 * UpdateDefaultCreditCardAdapter. Two instances are equal when both values match.
 */
package app.graphql

import app.graphql.adapter.UpdateDefaultCreditCardAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.p_2

class UpdateDefaultBillingAccountMutation(
    val billingAccountId: String,
    val checkoutAccessToken: String,
) : p_2 {
    // Adapter for the response data
    override fun a(): c0_2 = c_2.c(UpdateDefaultCreditCardAdapter, false)

    // Operation id
    override fun b(): String =
        "1a7b3c7a37ec212a48c0bea39af06d341d1ab5e1778057ecfc59892aca8a23cd"

    // GraphQL document
    override fun c(): String =
        "mutation UpdateDefaultBillingAccount(\$billingAccountId: String!, \$checkoutAccessToken: String!) { updateDefaultCreditCard(billingAccountId: \$billingAccountId, checkoutAccessToken: \$checkoutAccessToken) }"

    // Writes the operation variables
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.O0("billingAccountId")
        c_2.a.a(writer, customScalarAdapters, this.billingAccountId)
        writer.O0("checkoutAccessToken")
        c_2.a.a(writer, customScalarAdapters, this.checkoutAccessToken)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UpdateDefaultBillingAccountMutation) return false
        if (billingAccountId != other.billingAccountId) return false
        if (checkoutAccessToken != other.checkoutAccessToken) return false
        return true
    }

    override fun hashCode(): Int {
        // Worked: hashes 3 and 4 for id and token give 31*3+4 = 97; larger hashes wrap on Int
        // overflow.
        var result = billingAccountId.hashCode()
        result = 31 * result + checkoutAccessToken.hashCode()
        return result
    }

    /**
     * Matches the operation name in c(), not the field name updateDefaultCreditCard.
     */
    override fun name(): String = "UpdateDefaultBillingAccount"

    override fun toString(): String =
        "UpdateDefaultBillingAccountMutation(billingAccountId=$billingAccountId, checkoutAccessToken=$checkoutAccessToken)"
}
