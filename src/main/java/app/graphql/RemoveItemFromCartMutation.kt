/*
 * Describes the RemoveItemFromCart mutation, which calls removeCartItem with a cart id and a
 * basketProductId and reads the cart back through CartFragment. cartId and countryOverride are
 * optional wrappers, written only when present. basketProductId is a required Long and is always
 * written. RemoveCartItemAdapter parses the reply.
 */
package app.graphql

import app.dispatch11.ResponseAdapter
import app.graphql.adapter.RemoveCartItemAdapter
import app.graphql.api.AbsentInput
import app.graphql.api.Adapters
import app.graphql.api.ApolloPresent
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLMutation
import app.graphql.input.InputTypeAdapter
import app.json.JsonWriter
import app.ui.deals.Optional2

data class RemoveItemFromCartMutation(
    val cartId: Optional2<*>,
    val basketProductId: Long,
    val countryOverride: Optional2<*> = AbsentInput,
) : GraphQLMutation {

    override fun operationId(): String = "789609cc45f96a1a0a7c6c2c747e859080c2e35d2ee607bdad6fc9cce523946f"

    /**
     * countryOverride is not an argument of removeCartItem; it is declared only for the
     * displayedFees selection inside CartFragment.
     */
    override fun document(): String =
        "mutation RemoveItemFromCart(\$cartId: String, \$basketProductId: Long!, \$countryOverride: Country) { removeCartItem(cartId: \$cartId, basketProductId: \$basketProductId) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"

    override fun name(): String = "RemoveItemFromCart"

    /**
     * Variables are written in document order: cartId if present, basketProductId always, then
     * countryOverride if present. With both optionals absent and basketProductId 42, only the
     * basketProductId key with value 42 is written.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withKeys: Boolean) {
        when {
            cartId is ApolloPresent -> {
                writer.name("cartId")
                Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, cartId)
            }
            else -> {}
        }
        writer.name("basketProductId")
        // basketProductId is a Long! in the document, so it goes through LongAdapter with no
        // presence check.
        Adapters.LongAdapter.apply { write(writer, customScalarAdapters, basketProductId) }

        when {
            countryOverride is ApolloPresent -> {
                writer.name("countryOverride")
                Adapters.optional(Adapters.nonNull(InputTypeAdapter.CHOICE_STATUS)).write(writer, customScalarAdapters, countryOverride)
            }
            else -> {}
        }
    }

    override fun adapter(): ResponseAdapter<*> = Adapters.responseAdapter(RemoveCartItemAdapter, false)
}
