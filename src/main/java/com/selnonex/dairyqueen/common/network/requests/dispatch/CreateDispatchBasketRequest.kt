/*
 * Builds the GraphQL mutation that creates a delivery basket for one restaurant and address, and
 * names the basket fields the response should carry. Moshi serializes the request itself through
 * the generated adapter beside it, while toGraphQlRequest turns the same values into query text.
 * It reads the four address parts, escapes each quoted value and concatenates them into a
 * createDispatchBasket call with a fixed selection set. It then wraps that call in a mutation
 * block handed to GraphQlRequest.
 */
package com.selnonex.dairyqueen.common.network.requests.dispatch

import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest

import com.squareup.moshi.JsonClass
import delivery.Address


/**
 * The annotation marks the class for Moshi code generation. CreateDispatchBasketRequestJsonAdapter
 * reads and writes restaurantId, address, checkoutAccessToken and membershipId under those names.
 */
@JsonClass(generateAdapter = true)
data class CreateDispatchBasketRequest(
    @JvmField val restaurantId: String,
    @JvmField val address: Address,
    @JvmField val checkoutAccessToken: String?,
    @JvmField val membershipId: String?
) {
    /**
     * Builds the text fresh from the current values on every call and keeps no state between
     * calls.
     */
    fun toGraphQlRequest(): GraphQlRequest {
        // The address parts are read once into locals, and each passes through escaped before it
        // is inserted. For example, a street of 5 "A" St is inserted as 5 \"A\" St, so the
        // argument's closing quote stays where the template puts it.
        val street = address.streetAddress
        val city = address.city
        val zipcode = address.zipCode
        val country = address.country

        // Every argument value sits inside double quotes, and a null checkoutAccessToken is sent
        // as an empty quoted string rather than being left out. The selection segments begin with
        // spaces, so field names stay separated after concatenation; GraphQL reads that
        // whitespace, and the commas between arguments, only as separators. items(last: 50) asks
        // the items connection for its last 50 entries, read through nodes. The selection set is
        // the same text UpdateTipRequest asks for, so both responses have the same shape only
        // while the two lists match.
        val createBasket =
            "createDispatchBasket(restaurantId: \"" +
                    restaurantId.escaped() +
                    "\", streetAddress: \"" +
                    street.escaped() +
                    "\", city: \"" +
                    city.escaped() +
                    "\", zipcode: \"" +
                    zipcode.escaped() +
                    "\", country: \"" +
                    country.escaped() +
                    "\"," +
                    "checkoutAccessToken: \"" +
                    (checkoutAccessToken ?: "").escaped() +
                    "\") {" +
                    "    id" +
                    "     restaurantId " +
                    "     leadTimeEstimateMinutes" +
                    "     salesTax" +
                    "     subtotal" +
                    "     tip" +
                    "     total" +
                    "     totalfees" +
                    "     coupon {" +
                    "       couponcode" +
                    "       description" +
                    "     }" +
                    "     couponDiscount" +
                    "     couponAction" +
                    "     eligibleCoupon" +
                    "     couponErrorMessage" +
                    "     customerHandoffCharge" +
                    "     discount" +
                    "     timeMode" +
                    "     timeWanted" +
                    "     deliveryMode" +
                    "     deliveryAddress {" +
                    "       streetAddress" +
                    "       city" +
                    "       zipCode" +
                    "       specialInstructions" +
                    "       building" +
                    "     }" +
                    "     earliestReadyTime" +
                    "     customFields {" +
                    "       id" +
                    "       label" +
                    "       value" +
                    "       required" +
                    "     }" +
                    "     availableUpsell {" +
                    "       title" +
                    "       items {" +
                    "         id" +
                    "         name" +
                    "         cost" +
                    "       }" +
                    "     }" +
                    "     fees {" +
                    "       description" +
                    "       amount" +
                    "     }" +
                    "     displayedFees {" +
                    "       description" +
                    "       amount" +
                    "     }" +
                    "     items(last: 50) {" +
                    "       nodes {" +
                    "         id" +
                    "         productId" +
                    "         name" +
                    "         quantity" +
                    "         specialInstructions" +
                    "         recipient" +
                    "         baseCost" +
                    "         totalCost" +
                    "         cartItemOptions {" +
                    "           id" +
                    "           optionId" +
                    "           quantity" +
                    "           name" +
                    "         }" +
                    "       }" +
                    "     }" +
                    "     availableBillingMethods {" +
                    "       id" +
                    "       type" +
                    "     }" +
                    "     allowsTip" +
                    "     suggestedTipAmount" +
                    "     suggestedTipPercentage" +
                    "     suggestedTips {" +
                    "       percent" +
                    "       amount" +
                    "       selected" +
                    "     }" +
                    " } "

        // The mutation keyword makes this a mutation operation, giving text like mutation {
        // createDispatchBasket(...) { id ... } }. A bare brace block would be GraphQL's shorthand
        // for a query.
        val wrappedString = "mutation { $createBasket }"
        return GraphQlRequest(wrappedString)
    }

    // Escapes backslashes and quotes so a value cannot break out of a quoted GraphQL string.
    private fun String?.escaped(): String = toString().replace("\\", "\\\\").replace("\"", "\\\"")
}
