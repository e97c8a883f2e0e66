/*
 * Describes the FetchCartQualifyingRedeemables query, which asks for the ids of a cart's
 * qualifying redeemables. All three variables are required strings, so serializeVariables writes
 * each of them unconditionally. FetchCartAdapter3 parses the reply.
 */
package app.graphql

import app.dispatch11.ResponseAdapter
import app.graphql.adapter.FetchCartAdapter3
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLQuery
import app.json.JsonWriter

data class FetchCartQualifyingRedeemablesQuery(
    val cartId: String,
    val checkoutAccessToken: String,
    val membershipId: String,
) : GraphQLQuery {
    override fun operationId(): String = "cad9d72e3a0f429cf4a3152d564fb9f4e1e9d60260ee90eb39ae1065088a8a30"

    /**
     * cartId selects the cart, while checkoutAccessToken and membershipId are passed one level
     * down to qualifyingRedeemables rather than to fetchCart.
     */
    override fun document(): String =
        "query FetchCartQualifyingRedeemables(\$cartId: String!, \$checkoutAccessToken: String!, \$membershipId: String!) { fetchCart(cartId: \$cartId) { qualifyingRedeemables(checkoutAccessToken: \$checkoutAccessToken, membershipId: \$membershipId) { id } } }"

    override fun name(): String = "FetchCartQualifyingRedeemables"

    /**
     * Each variable is a String! in the document, so none is ever omitted. The writer must already
     * have an object open.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        writer.name("cartId")
        Adapters.StringAdapter.apply { write(writer, customScalarAdapters, cartId) }
        writer.name("checkoutAccessToken")
        Adapters.StringAdapter.apply { write(writer, customScalarAdapters, checkoutAccessToken) }
        writer.name("membershipId")
        Adapters.StringAdapter.apply { write(writer, customScalarAdapters, membershipId) }
    }

    override fun adapter(): ResponseAdapter<*> = Adapters.responseAdapter(FetchCartAdapter3, false)
}
