/*
 * Describes the GetMenu query, which fetches a store's menu for one handoff method and nests
 * category and item fragments under it. restaurantId is an optional wrapper and may be left out,
 * while handoffMethod is always sent. StoreAdapter parses the reply.
 */
package app.graphql

import app.cart.input.HandoffMethod2
import app.dispatch11.ResponseAdapter
import app.graphql.adapter.StoreAdapter
import app.graphql.api.Adapters
import app.graphql.api.ApolloPresent
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLQuery
import app.json.JsonWriter
import app.ui.deals.Optional2

data class GetMenuQuery(
    val restaurantId: Optional2<*>,
    val handoffMethod: HandoffMethod2,
) : GraphQLQuery {
    override fun operationId(): String = "2c2e5df4ca4f20f8692a2ba1702228b362fe1d0fc994610494153fae35f4af79"

    /**
     * Categories, and each category's menu items, are requested with last: 999, and every node
     * carries __typename alongside its fragment.
     */
    override fun document(): String =
        "query GetMenu(\$restaurantId: String, \$handoffMethod: HandoffMethodEnum!) { store(restaurantId: \$restaurantId) { menu(handoffMethod: \$handoffMethod) { __typename ...MenuFragment } } }  fragment MenuItemFragment on MenuItem { id name calories chainProductId cost description quantityIncrement minimumQuantity maximumQuantity images { groupName fileName } metadata { key value } unavailablehandoffmodes }  fragment MenuCategoryFragment on MenuCategory { id name description images { groupName fileName } metadata { key value } itemsUnavailableForHandoffMethod menuItems(last: 999) { nodes { __typename ...MenuItemFragment } } }  fragment MenuFragment on Menu { imagePath menuCategories(last: 999) { nodes { __typename ...MenuCategoryFragment } } }"

    override fun name(): String = "GetMenu"

    /**
     * restaurantId is written only when ApolloPresent; an absent one omits the key, so the store
     * argument receives no value.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        when {
            restaurantId is ApolloPresent -> {
                writer.name("restaurantId")
                Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, restaurantId)
            }
            else -> {}
        }
        writer.name("handoffMethod")
        // The enum is sent as its rawValue through writer.value rather than through an adapter,
        // matching HandoffMethodEnum! in the document.
        writer.value(handoffMethod.rawValue)
    }

    override fun adapter(): ResponseAdapter<*> = Adapters.responseAdapter(StoreAdapter, false)
}
