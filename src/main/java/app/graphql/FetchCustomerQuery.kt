/*
 * Builds the query that fetches a customer by loyalty tokens and selects the CustomerFragment
 * fields. Both tokens are Optional2 values, and serializeVariables writes each one only when it is
 * ApolloPresent. An absent token is therefore left out of the variables object instead of being
 * sent as null. adapter() hands CustomerQueryAdapter.instance the job of parsing the reply.
 */
package app.graphql

import app.graphql.adapter.CustomerQueryAdapter
import app.dispatch11.ResponseAdapter
import app.ui.deals.Optional2
import graphqlapi.Adapters
import graphqlapi.ApolloPresent
import graphqlapi.CustomScalarAdapters
import graphqlapi.GraphQLQuery

data class FetchCustomerQuery(
		val loyaltyAuthenticationToken: Optional2<*>,
		val loyaltyAccessToken: Optional2<*>) : GraphQLQuery {
		override fun document()= "query FetchCustomer(\$loyaltyAuthenticationToken: String, \$loyaltyAccessToken: String) { customer(loyaltyAuthenticationToken: \$loyaltyAuthenticationToken, loyaltyAccessToken: \$loyaltyAccessToken) { __typename ...CustomerFragment } }  fragment CustomerFragment on Customer { id externalId emailAddress favoriteStoreNumbers firstName lastName marketingPnSubscription subscribeToMarketingEmails termsConditions favoriteLocations birthday address { phoneNumber } loyaltySignupDate userAsBarcode referralCode fbUid appleUid }"

override fun id()="a1d58446c113d6478cb1ee25de8880aa191df001b08ded3a5e69da2b17db0402"

override fun name()="FetchCustomer"

override fun serializeVariables(
		writer: app.json.JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	):Unit{ 
		// Both variables are declared as nullable String in the document, so leaving either one
		// out is allowed. For example, if only loyaltyAccessToken is present, the variables object
		// holds just that key.
		if(loyaltyAuthenticationToken is ApolloPresent) {
		writer.name("loyaltyAuthenticationToken"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, loyaltyAuthenticationToken)
		}
		if(loyaltyAccessToken is ApolloPresent) {
		writer.name("loyaltyAccessToken"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, loyaltyAccessToken)
		}
}


override fun adapter(): ResponseAdapter<*>{
     return Adapters.responseAdapter(CustomerQueryAdapter.instance, false)
}
}
