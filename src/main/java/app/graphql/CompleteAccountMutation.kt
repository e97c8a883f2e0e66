/*
 * Describes the CompleteAccount GraphQL mutation, which sends a CustomerInput and a loyalty
 * authentication token to completeCustomerProfile and asks for the Customer fields listed in
 * CustomerFragment, whose definition travels in the same document string. The variable names
 * written in d() must agree with those declared in c(), since GraphQL binds variables by name. a()
 * pairs the response with CompleteCustomerProfileAdapter, and name() repeats the operation name
 * from the document. Two instances with equal customer and token are equal and hash alike.
 */
package app.graphql

import app.cart.input.CustomerInput
import app.graphql.adapter.CompleteCustomerProfileAdapter
import app.graphql.input.InputTypeAdapter
import app.json.f_2
import app.dispatch11.c0_2
import com.apollographql.apollo.api.CustomScalarAdapters
import xc.c_2
import xc.p_2

class CompleteAccountMutation(
    val customer: CustomerInput,
    val loyaltyAuthenticationToken: String,
) : p_2 {
    // Adapter for the response data
    override fun a(): c0_2 = c_2.c(CompleteCustomerProfileAdapter, false)

    // Operation id
    override fun b(): String =
        "f94d4ccdf66895c310bbef6b9f0f021db51de952edad24b250cb5083cc952fd9"

    // GraphQL document
    override fun c(): String =
        "mutation CompleteAccount(\$customer: CustomerInput!, \$loyaltyAuthenticationToken: String!) { completeCustomerProfile(customer: \$customer, loyaltyAuthenticationToken: \$loyaltyAuthenticationToken) { __typename ...CustomerFragment } }  fragment CustomerFragment on Customer { id externalId emailAddress favoriteStoreNumbers firstName lastName marketingPnSubscription subscribeToMarketingEmails termsConditions favoriteLocations birthday address { phoneNumber } loyaltySignupDate userAsBarcode referralCode fbUid appleUid }"

    // Writes the operation variables
    override fun d(writer: f_2, customScalarAdapters: CustomScalarAdapters, withDefaults: Boolean) {
        writer.O0("customer")
        // customer goes through c_2.c over InputTypeAdapter.USER_INPUT, while the token below goes
        // through c_2.a, as the String variables in the other operations here do.
        c_2.c(InputTypeAdapter.USER_INPUT, false).a(writer, customScalarAdapters, this.customer)
        writer.O0("loyaltyAuthenticationToken")
        c_2.a.a(writer, customScalarAdapters, this.loyaltyAuthenticationToken)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CompleteAccountMutation) return false
        if (customer != other.customer) return false
        if (loyaltyAuthenticationToken != other.loyaltyAuthenticationToken) return false
        return true
    }

    override fun hashCode(): Int {
        var result = customer.hashCode()
        result = 31 * result + loyaltyAuthenticationToken.hashCode()
        return result
    }

    override fun name(): String = "CompleteAccount"

    override fun toString(): String =
        "CompleteAccountMutation(customer=$customer, loyaltyAuthenticationToken=$loyaltyAuthenticationToken)"
}
