/*
 * Builds the mutation that removes a redeemable from a cart. It is keyed by the cartRedeemableId
 * that the apply mutation returns, not by the redeemable's own id. The response lists the applied
 * redeemables that remain, and RemoveRedeemableFromCartAdapter parses it.
 */
package app.graphql

import app.dispatch11.ResponseAdapter
import app.graphql.adapter.RemoveRedeemableFromCartAdapter
import graphqlapi.Adapters
import graphqlapi.CustomScalarAdapters
import graphqlapi.GraphQLMutation
import xc.INSTANCE

data class RemoveRedeemableFromCartMutation(
		val cartRedeemableId: String,
		val cartId: String) : GraphQLMutation {
		override fun document()= "mutation RemoveRedeemableFromCart(\$cartRedeemableId: String!, \$cartId: String!) { removeRedeemableFromCart(cartRedeemableId: \$cartRedeemableId, cartId: \$cartId) { appliedRedeemables { id cartRedeemableId } } }"
	
override fun id()="a90e8c6d84f060b8e8c5b03585d4c99bc7c3098bc6efe3cfec5b602b70d2d6ad"

override fun name()="RemoveRedeemableFromCart"

/**
 * Both variables are declared String!, so serializeVariables always writes both with no presence
 * check.
 */
override fun serializeVariables(
		writer: app.json.JsonWriter,
		customScalarAdapters: CustomScalarAdapters,
		withDefaultValues: Boolean,
	):Unit{writer.name("cartRedeemableId"); Adapters.AnyAdapter.toJson(writer, customScalarAdapters, cartRedeemableId)
		writer.name("cartId"); Adapters.AnyAdapter.toJson(writer, customScalarAdapters, cartId)
}


override fun adapter(): ResponseAdapter<*>{
     return Adapters.responseAdapter(RemoveRedeemableFromCartAdapter.INSTANCE, false)
}
}
