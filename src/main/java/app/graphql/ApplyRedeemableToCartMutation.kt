/*
 * Builds the GraphQL mutation that applies a redeemable to a cart for a membership. document()
 * supplies the operation text, name() and id() identify it, serializeVariables writes the
 * variables, and adapter() parses the response.
 */
package app.graphql

import app.dispatch11.ResponseAdapter
import app.graphql.adapter.ApplyRedeemableToCartAdapter
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.GraphQLMutation
import xc.INSTANCE

data class ApplyRedeemableToCartMutation(
		val redeemableId: String,
		val cartId: String,
		val membershipId: String) : GraphQLMutation {
		/**
		 * The response lists each applied redeemable's id and cartRedeemableId;
		 * RemoveRedeemableFromCartMutation later takes that cartRedeemableId.
		 */
		override fun document()= "mutation ApplyRedeemableToCart(\$redeemableId: String!, \$cartId: String!, \$membershipId: String!) { applyRedeemableToCart(redeemableId: \$redeemableId, cartId: \$cartId, membershipId: \$membershipId) { appliedRedeemables { id cartRedeemableId } } }"
	
override fun id()="85193474ff74b326e664bd7e7473514e8a1b9ccb42cff0695890b3cf6647bd76"

override fun name()="ApplyRedeemableToCart"

/**
 * All three ids are non-null properties declared String! in the document, so every call writes all
 * three with no presence check.
 */
override fun serializeVariables(
		writer: app.json.JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	):Unit{writer.name("redeemableId"); Adapters.AnyAdapter.toJson(writer, customScalarAdapters, redeemableId)
		writer.name("cartId"); Adapters.AnyAdapter.toJson(writer, customScalarAdapters, cartId)
		writer.name("membershipId"); Adapters.AnyAdapter.toJson(writer, customScalarAdapters, membershipId)
}


override fun adapter(): ResponseAdapter<*>{
     return Adapters.responseAdapter(ApplyRedeemableToCartAdapter.INSTANCE, false)
}
}
