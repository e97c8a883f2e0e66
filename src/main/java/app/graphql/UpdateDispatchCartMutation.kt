/*
 * Describes the UpdateDispatchCart mutation, which sends a cart id, special instructions and an
 * optional aptSuite value, and reads the cart back through CartFragment. The variable names differ
 * from the server arguments: cartId feeds basketId and aptSuite feeds building.
 * UpdateDispatchBasketAdapter parses the reply, and toString lists all four inputs.
 */
package app.graphql

import app.dispatch11.ResponseAdapter
import app.graphql.adapter.UpdateDispatchBasketAdapter
import app.graphql.api.AbsentInput
import app.graphql.api.Adapters
import app.graphql.api.ApolloPresent
import app.graphql.api.CustomScalarAdapters
import app.graphql.api.GraphQLMutation
import app.graphql.input.InputTypeAdapter
import app.json.JsonWriter
import app.ui.deals.Optional2

data class UpdateDispatchCartMutation(
    val cartId: String,
    val specialInstructions: String,
    val aptSuite: Optional2<*>,
    val countryOverride: Optional2<*> = AbsentInput,
) : GraphQLMutation {

    override fun operationId(): String = "b8cc8cd37ded0950bbd1dbed195c3a80e91acb695534cda4b67a927f0d532afd"

    /**
     * $countryOverride is used only by displayedFees inside CartFragment; updateDispatchBasket
     * itself takes three arguments.
     */
    override fun document(): String =
        "mutation UpdateDispatchCart(\$cartId: String!, \$aptSuite: String, \$specialInstructions: String!, \$countryOverride: Country) { updateDispatchBasket(basketId: \$cartId, building: \$aptSuite, specialInstructions: \$specialInstructions) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"

    override fun name(): String = "UpdateDispatchCart"

    /**
     * Writes cartId, then aptSuite if present, then specialInstructions, then countryOverride if
     * present, matching the document's variable order. With aptSuite absent, the building argument
     * gets no value. A present null is sent as JSON null, which the nullable adapter allows.
     */
    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        withKeys: Boolean,
    ) {
        writer.name("cartId")
        Adapters.StringAdapter.apply { write(writer, customScalarAdapters, cartId) }

        when {
            aptSuite is ApolloPresent -> {
                writer.name("aptSuite")
                Adapters.optional(Adapters.NullableStringAdapter).write(writer, customScalarAdapters, aptSuite)
            }
            else -> {}
        }

        writer.name("specialInstructions")
        // specialInstructions is a String! in the document, so it is always written with the plain
        // StringAdapter.
        Adapters.StringAdapter.write(writer, customScalarAdapters, specialInstructions)

        when {
            countryOverride is ApolloPresent -> {
                writer.name("countryOverride")
                Adapters.optional(Adapters.nonNull(InputTypeAdapter.CHOICE_STATUS)).write(writer, customScalarAdapters, countryOverride)
            }
            else -> {}
        }
    }

    override fun adapter(): ResponseAdapter<*> = Adapters.responseAdapter(UpdateDispatchBasketAdapter, false)

    /**
     * Lists the fields in document order, with aptSuite before specialInstructions, unlike their
     * declaration order.
     */
    override fun toString(): String =
        "UpdateDispatchCartMutation(cartId=$cartId, aptSuite=$aptSuite, specialInstructions=$specialInstructions, countryOverride=$countryOverride)"
}
