/*
 * Describes the AddFavoriteItemsToCart GraphQL mutation: a fixed operation id, a name, the query
 * document, a variables writer and the adapter that parses the reply. serializeVariables produces
 * the variables and adapter() supplies the parser for the reply, whose shape the document fixes
 * through CartFragment. All four inputs are optional wrappers, so any of them can be left out of
 * the request. countryOverride defaults to AbsentInput.
 */
package app.graphql

import app.dispatch11.ResponseAdapter
import app.graphql.adapter.AddFavoriteItemsToCartAdapter
import app.graphql.api.AbsentInput
import app.graphql.api.Adapters
import app.graphql.api.ApolloPresent
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLMutation
import app.graphql.input.InputTypeAdapter
import app.json.JsonWriter
import app.ui.deals.Optional2

data class AddFavoriteItemsToCartMutation(
    val checkoutAccessToken: Optional2<*>,
    val cartId: Optional2<*>,
    val favoriteId: Optional2<*>,
    val countryOverride: Optional2<*> = AbsentInput,
) : GraphQLMutation {
    override fun operationId(): String = "24f4d67a02fcc8bd0d964b9defe682ddbd8d0a9bba2ed66f72877a065d1d51b1"

    /**
     * The mutation is followed by CartFragment, so the reply carries the whole cart with only the
     * last 50 item nodes. $countryOverride reaches only displayedFees inside the fragment, not
     * addFavoriteItemsToCart.
     */
    override fun document(): String =
        "mutation AddFavoriteItemsToCart(\$checkoutAccessToken: String, \$cartId: String, \$favoriteId: String, \$countryOverride: Country) { addFavoriteItemsToCart(checkoutAccessToken: \$checkoutAccessToken, cartId: \$cartId, favoriteId: \$favoriteId) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"

    override fun name(): String = "AddFavoriteItemsToCart"

    /**
     * Writes only name/value pairs and never opens or closes an object, so the writer must already
     * be inside the variables object. Each optional is written only when it is ApolloPresent;
     * otherwise its key is left out. For example, with only cartId and favoriteId present, just
     * those two keys are written.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean,
    ) {
        when {
            checkoutAccessToken is ApolloPresent -> {
                writer.name("checkoutAccessToken")
                // The nullable adapter lets a present value carry null, which is sent as JSON null
                // rather than as an omitted key.
                Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, checkoutAccessToken)
            }
            else -> {}
        }
        when {
            cartId is ApolloPresent -> {
                writer.name("cartId")
                Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, cartId)
            }
            else -> {}
        }
        when {
            favoriteId is ApolloPresent -> {
                writer.name("favoriteId")
                Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, favoriteId)
            }
            else -> {}
        }
        when {
            countryOverride is ApolloPresent -> {
                writer.name("countryOverride")
                // countryOverride goes through a non-null adapter inside the optional wrapper,
                // unlike the three nullable string variables above.
                Adapters.optional(Adapters.nonNull(InputTypeAdapter.CHOICE_STATUS)).write(writer, customScalarAdapters, countryOverride)
            }
            else -> {}
        }
    }

    /**
     * The reply is parsed by AddFavoriteItemsToCartAdapter, wrapped through
     * Adapters.responseAdapter.
     */
    override fun adapter(): ResponseAdapter<*> = Adapters.responseAdapter(AddFavoriteItemsToCartAdapter, false)
}
