/*
 * Builds the mutation that updates a customer profile and returns the CustomerFragment fields, the
 * same selection FetchCustomerQuery uses. The two loyalty tokens are required Strings and are
 * always written. The customer input is an Optional2 written only when it is ApolloPresent,
 * through the USER_INPUT input adapter. A public constructor takes the tokens first and forwards
 * them to the private primary constructor.
 */
package app.graphql

import app.graphql.adapter.UpdateUserAdapter
import app.graphql.input.InputTypeAdapter
import app.dispatch11.ResponseAdapter
import app.ui.deals.Optional2
import graphqlapi.Adapters
import graphqlapi.ApolloPresent
import graphqlapi.CustomScalarAdapters
import graphqlapi.GraphQLMutation
import xc.INSTANCE

data class UpdateUserMutation private constructor(
		val customer: Optional2<*>,
		val loyaltyAuthenticationToken: String,
		val loyaltyAccessToken: String) : GraphQLMutation {
		// Callers pass the tokens first; the properties keep customer first for equality and printing.
		constructor(
			loyaltyAuthenticationToken: String,
			loyaltyAccessToken: String,
			customer: Optional2<*>,
		) : this(customer, loyaltyAuthenticationToken, loyaltyAccessToken)

		/**
		 * The document passes $customer to the server argument named c. The variable itself keeps
		 * the name customer, which is the key serializeVariables writes.
		 */
		override fun document()= "mutation UpdateUser(\$customer: CustomerInput, \$loyaltyAuthenticationToken: String!, \$loyaltyAccessToken: String!) { updateCustomerProfile(loyaltyAuthenticationToken: \$loyaltyAuthenticationToken, loyaltyAccessToken: \$loyaltyAccessToken, c: \$customer) { __typename ...CustomerFragment } }  fragment CustomerFragment on Customer { id externalId emailAddress favoriteStoreNumbers firstName lastName marketingPnSubscription subscribeToMarketingEmails termsConditions favoriteLocations birthday address { phoneNumber } loyaltySignupDate userAsBarcode referralCode fbUid appleUid }"

override fun id()="c4fc7c5939b49d91a5f24bd8e48387127aa486e792b1890845799ac3a7d99200"

override fun name()="UpdateUser"

override fun serializeVariables(
		writer: app.json.JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	):Unit{ 
		// The Optional2 value itself is handed to the present(nullable(USER_INPUT)) adapter stack.
		// When customer is not present, the customer key is left out of the variables object.
		if(customer is ApolloPresent) {
		writer.name("customer"); Adapters.present(Adapters.nullable(Adapters.responseAdapter(InputTypeAdapter.USER_INPUT, false))).
		toJson(writer, customScalarAdapters, customer)
		}
		// The tokens are non-null Strings matching String! in the document, so they are written
		// unconditionally after the optional customer.
		writer.name("loyaltyAuthenticationToken"); Adapters.AnyAdapter.toJson(writer, customScalarAdapters, loyaltyAuthenticationToken)
		writer.name("loyaltyAccessToken"); Adapters.AnyAdapter.toJson(writer, customScalarAdapters, loyaltyAccessToken)
}


override fun adapter(): ResponseAdapter<*>{
     return Adapters.responseAdapter(UpdateUserAdapter.INSTANCE, false)
}
}
