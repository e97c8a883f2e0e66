/*
 * Builds the mutation that places an order paid by credit card and returns the OrderFragment for
 * the placed order. It holds ten variables as Optional2 values. The public constructor takes nine
 * of them and passes AbsentInput for userId. The private primary constructor keeps all ten as
 * properties, so they all take part in equality and printing. serializeVariables writes each
 * variable only when it is ApolloPresent, and adapter() parses the reply with
 * SubmitOrderWithCreditCardAdapter.
 */
package app.graphql

import app.dispatch11.ResponseAdapter
import app.graphql.adapter.SubmitOrderWithCreditCardAdapter
import app.ui.deals.Optional2
import graphqlapi.AbsentInput
import graphqlapi.Adapters
import graphqlapi.ApolloPresent
import graphqlapi.CustomScalarAdapters
import graphqlapi.GraphQLMutation
import xc.INSTANCE

/**
 * Every property is Optional2<*>, which matches the document: all ten variables are declared
 * nullable (String or Boolean, none with '!').
 */
data class SubmitOrderWithCreditCardMutation private constructor(
		val cartId: Optional2<*>,
		val userId: Optional2<*>,
		val paymentToken: Optional2<*>,
		val checkoutAccessToken: Optional2<*>,
		val firstName: Optional2<*>,
		val lastName: Optional2<*>,
		val emailAddress: Optional2<*>,
		val contactNumber: Optional2<*>,
		val zipCode: Optional2<*>,
		val saveOnFile: Optional2<*>) : GraphQLMutation {
		// userId is not taken from callers; it is always absent.
		constructor(
			cartId: Optional2<*>,
			paymentToken: Optional2<*>,
			checkoutAccessToken: Optional2<*>,
			firstName: Optional2<*>,
			lastName: Optional2<*>,
			emailAddress: Optional2<*>,
			contactNumber: Optional2<*>,
			zipCode: Optional2<*>,
			saveOnFile: Optional2<*>,
		) : this(cartId, AbsentInput, paymentToken, checkoutAccessToken, firstName, lastName, emailAddress, contactNumber, zipCode, saveOnFile)

		/**
		 * Uses the same OrderFragment selection as GetOrderQuery, so a submitted order and a
		 * fetched order parse into the same shape. userId is declared here even though the public
		 * constructor does not take it.
		 */
		override fun document()= "mutation SubmitOrderWithCreditCard(\$cartId: String, \$userId: String, \$paymentToken: String, \$checkoutAccessToken: String, \$firstName: String, \$lastName: String, \$emailAddress: String, \$contactNumber: String, \$zipCode: String, \$saveOnFile: Boolean) { submitOrderWithCreditCard(cartId: \$cartId, userId: \$userId, paymentToken: \$paymentToken, checkoutAccessToken: \$checkoutAccessToken, firstName: \$firstName, lastName: \$lastName, emailAddress: \$emailAddress, contactNumber: \$contactNumber, zipCode: \$zipCode, saveOnFile: \$saveOnFile) { __typename ...OrderFragment } }  fragment OrderFragment on Order { id oloId vendorId status subTotal salestax fees { amount description note displayTextOverride } totalFees total timeMode tip deliveryAddress { streetAddress building city state zipCode country specialInstructions phoneNumber } customFields { id label value required validationregex scope } discount discounts { description amount } ordeRref timePlaced readyTime vendorName deliveryMode customerHandoffCharge arrivalStatus products { id productId baseCost instructions name quantity totalCost specialInstructions recipient cartItemOptions { id optionId name quantity cost metric indent } } deliveries { id status driverName driverPhoneNumber deliveryService } }"
	
override fun id()="6503927bb14a0ef8a92e6135ce9583260c3d2872b9f07563df2258c6aef07545"

override fun name()="SubmitOrderWithCreditCard"

override fun serializeVariables(
		writer: app.json.JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	):Unit{ 
		// Each guard keeps absent variables off the wire. For example, if only cartId and
		// paymentToken are present, the variables object holds just those two keys.
		if(cartId is ApolloPresent) {
		writer.name("cartId"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, cartId)
		}
		// This branch is skipped whenever userId is not ApolloPresent. The public constructor
		// always passes AbsentInput here.
		if(userId is ApolloPresent) {
		writer.name("userId"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, userId)
		}
		if(paymentToken is ApolloPresent) {
		writer.name("paymentToken"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, paymentToken)
		}
		if(checkoutAccessToken is ApolloPresent) {
		writer.name("checkoutAccessToken"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, checkoutAccessToken)
		}
		if(firstName is ApolloPresent) {
		writer.name("firstName"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, firstName)
		}
		if(lastName is ApolloPresent) {
		writer.name("lastName"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, lastName)
		}
		if(emailAddress is ApolloPresent) {
		writer.name("emailAddress"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, emailAddress)
		}
		if(contactNumber is ApolloPresent) {
		writer.name("contactNumber"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, contactNumber)
		}
		if(zipCode is ApolloPresent) {
		writer.name("zipCode"); Adapters.nullable(Adapters.StringAdapter).
		toJson(writer, customScalarAdapters, zipCode)
		}
		// saveOnFile is the only Boolean variable, so it is written through BooleanAdapter instead
		// of StringAdapter.
		if(saveOnFile is ApolloPresent) {
		writer.name("saveOnFile"); Adapters.nullable(Adapters.BooleanAdapter).
		toJson(writer, customScalarAdapters, saveOnFile)
		}
}


/**
 * The adapter reads the order object that comes back under submitOrderWithCreditCard.
 */
override fun adapter(): ResponseAdapter<*>{
     return Adapters.responseAdapter(SubmitOrderWithCreditCardAdapter.INSTANCE, false)
}
}
