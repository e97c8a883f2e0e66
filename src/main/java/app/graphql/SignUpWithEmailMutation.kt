/*
 * Describes the SignUpWithEmail mutation, which sends one UserInfoInput object. It asks back for
 * tokens, sign-up flags and the customer's profile through nested fragments. The input is written
 * whole under a single key, and SignUpWithEmailMutationAdapter parses the
 * AuthenticationInformation reply.
 */
package app.graphql

import app.cart.input.UserInfoInput
import app.dispatch11.ResponseAdapter
import app.graphql.adapter.SignUpWithEmailMutationAdapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLMutation
import app.graphql.input.InputTypeAdapter
import app.json.JsonWriter

data class SignUpWithEmailMutation(
    val userInput: UserInfoInput,
) : GraphQLMutation {
    override fun operationId(): String = "cef0ad3712a848693f86f900988dee6810bd8e191edefbf22ce329f0c792d6c4"

    override fun document(): String =
        "mutation SignUpWithEmail(\$userInput: UserInfoInput!) { signUpWithEmail(userInput: \$userInput) { __typename ...AuthenticationInformationFragment } }  fragment SignUpCustomerFragment on Customer { id externalId emailAddress favoriteStoreNumbers firstName lastName marketingPnSubscription subscribeToMarketingEmails termsConditions favoriteLocations birthday address { phoneNumber } loyaltySignupDate userAsBarcode referralCode }  fragment AuthenticationInformationFragment on AuthenticationInformation { bffToken refreshToken loyaltyAuthenticationToken loyaltyAccessToken checkoutAccessToken externalId basketClearedOnLogin facebookSignup googleSignup userProfile { __typename ...SignUpCustomerFragment } }"

    override fun name(): String = "SignUpWithEmail"

    /**
     * userInput is required, so it is always written. The whole object is serialized by the
     * FALLBACK_INPUT adapter wrapped through Adapters.responseAdapter, so its inner field names
     * come from that adapter, not from this class.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        writer.name("userInput")
        Adapters.responseAdapter(
            InputTypeAdapter.FALLBACK_INPUT,
            false,
        ).write(writer, customScalarAdapters, userInput)
    }

    override fun adapter(): ResponseAdapter<*> = Adapters.responseAdapter(SignUpWithEmailMutationAdapter, false)
}
