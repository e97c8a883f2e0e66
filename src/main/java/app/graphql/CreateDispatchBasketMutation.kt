/*
 * Describes the CreateDispatchBasket mutation for a GraphQL client: it names the operation,
 * returns a fixed operation id and the full mutation text, writes the constructor values as JSON
 * variables, and hands parsing of the resulting cart to CreateDispatchBasketAdapter. The mutation
 * text pulls in CartFragment, so the response carries the whole cart. serializeVariables writes
 * each key name before its value. The required strings are always sent, while the two Optional2
 * values are written only when they are ApolloPresent.
 */
package app.graphql

import adapters.CreateDispatchBasketAdapter
import app.ui.deals.Optional2
import graphql.Adapters
import graphql.ApolloPresent
import graphql.CustomScalarAdapters
import graphql.GraphQLMutation
import app.json.JsonWriter
import app.graphql.input.InputTypeAdapter
import app.json.writeName

data class CreateDispatchBasketMutation(
    val restaurantId: String,
    val checkoutAccessToken: Optional2<*>,
    val streetAddress: String,
    val city: String,
    val zipcode: String,
    val country: String,
    val countryOverride: Optional2<*>,
) : GraphQLMutation
{
    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withDefaultValues: Boolean)
    {
        writer.writeName("restaurantId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, restaurantId)
        (checkoutAccessToken as? ApolloPresent)?.let {
            writer.writeName("checkoutAccessToken")
            Adapters.presentAdapter(Adapters.nullableStringAdapter).write(writer, customScalarAdapters, it)
        }
        writer.writeName("streetAddress")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, streetAddress)
        writer.writeName("city")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, city)
        writer.writeName("zipcode")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, zipcode)
        writer.writeName("country")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, country)
        (countryOverride as? ApolloPresent)?.let {
            writer.writeName("countryOverride")
            Adapters.presentAdapter(Adapters.nullableAdapter(InputTypeAdapter.CHOICE_STATUS)).write(writer, customScalarAdapters, it)
        }
    }

    override fun operationId(): String = OPERATION_ID

    override fun queryDocument(): String = QUERY_DOCUMENT

    override fun responseAdapter() =
        Adapters.objectAdapter(CreateDispatchBasketAdapter, false)

    companion object {
        const val OPERATION_ID: String = "3bae92131b7503e5bef192019b5127b2d85ce68d004c645547a5bf7b576b5f4b"

        // The variable names in this text must match the keys serializeVariables writes. The
        // backslash before each dollar sign keeps Kotlin from treating the names as string
        // templates.
        val QUERY_DOCUMENT: String =
            "mutation CreateDispatchBasket(\$restaurantId: String!, \$checkoutAccessToken: String, \$streetAddress: String!, \$city: String!, \$zipcode: String!, \$country: String!, \$countryOverride: Country) { createDispatchBasket(checkoutAccessToken: \$checkoutAccessToken, restaurantId: \$restaurantId, streetAddress: \$streetAddress, city: \$city, zipcode: \$zipcode, country: \$country) { __typename ...CartFragment } }  fragment CartFragment on Cart { id restaurantId leadTimeEstimateMinutes salesTax subtotal tip total totalfees coupon { couponcode description } couponAction couponDiscount eligibleCoupon couponErrorMessage customerHandoffCharge discount timeMode timeWanted deliveryMode deliveryAddress { streetAddress city zipCode specialInstructions building } earliestReadyTime customFields { id label value required } availableUpsell { title items { id name cost } } fees { description amount displayTextOverride } displayedFees(countryOverride: \$countryOverride) { description amount displayTextOverride } items(last: 50) { nodes { id productId name quantity specialInstructions recipient baseCost totalCost isUpsell cartItemOptions { id optionId quantity name } } } availableBillingMethods { id type } allowsTip suggestedTipAmount suggestedTipPercentage suggestedTips { percent amount selected } }"

        const val OPERATION_NAME: String = "CreateDispatchBasket"
    }
}
