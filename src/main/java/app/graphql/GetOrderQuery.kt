/*
 * Builds the query that loads one order by id and selects the full OrderFragment: fees, delivery
 * address, custom fields, discounts, products with their options, and deliveries. The same
 * fragment text appears in SubmitOrderWithCreditCardMutation, so both return the same order shape.
 */
package app.graphql

import app.dispatch11.ResponseAdapter
import app.graphql.adapter.OrderAdapter
import app.ui.deals.Optional2
import graphqlapi.Adapters
import graphqlapi.ApolloPresent
import graphqlapi.CustomScalarAdapters
import graphqlapi.GraphQLQuery
import xc.INSTANCE

data class GetOrderQuery(
		val orderId: Optional2<*>) : GraphQLQuery {
		override fun document()= "query GetOrder(\$orderId: String) { order(id: \$orderId) { __typename ...OrderFragment } }  fragment OrderFragment on Order { id oloId vendorId status subTotal salestax fees { amount description note displayTextOverride } totalFees total timeMode tip deliveryAddress { streetAddress building city state zipCode country specialInstructions phoneNumber } customFields { id label value required validationregex scope } discount discounts { description amount } ordeRref timePlaced readyTime vendorName deliveryMode customerHandoffCharge arrivalStatus products { id productId baseCost instructions name quantity totalCost specialInstructions recipient cartItemOptions { id optionId name quantity cost metric indent } } deliveries { id status driverName driverPhoneNumber deliveryService } }"

override fun id()="b3f9c6512b02ad38c7a1f9bddb0f1de020472b25a4052c04c0feab6323fbaaa0"

override fun name()="GetOrder"

override fun serializeVariables(
		writer: app.json.JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	):Unit{ 
		// $orderId is declared as nullable String, so when orderId is not ApolloPresent the
		// variables object stays empty and the variable is left unset. OrderAdapter.INSTANCE then
		// parses the reply.
		if(orderId is ApolloPresent) {
		writer.name("orderId"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, orderId)
		}
}


override fun adapter(): ResponseAdapter<*>{
     return Adapters.responseAdapter(OrderAdapter.INSTANCE, false)
}
}
