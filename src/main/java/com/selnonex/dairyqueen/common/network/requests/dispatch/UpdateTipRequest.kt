/*
 * Builds the GraphQL mutation that sets the tip on an existing cart and asks for the whole updated
 * basket back. toGraphQlRequest puts the escaped cartId and the tip amount into a setCartTipAmount
 * call. It appends the same basket selection set that CreateDispatchBasketRequest requests and
 * wraps it all in a mutation block for GraphQlRequest. The generated Moshi adapter serializes all
 * four fields as JSON.
 */
package com.selnonex.dairyqueen.common.network.requests.dispatch

import com.selnonex.dairyqueen.common.network.requests.GraphQlRequest

import com.squareup.moshi.JsonClass
import java.math.BigDecimal


/**
 * Marked for Moshi code generation. UpdateTipRequestJsonAdapter reads cartId and tipAmount as
 * required and the two string fields as optional.
 */
@JsonClass(generateAdapter = true)
data class UpdateTipRequest(
    @JvmField val cartId: String,
    @JvmField val checkoutAccessToken: String?,
    @JvmField val membershipId: String?,
    @JvmField val tipAmount: BigDecimal
) {
    /**
     * Produces new text on every call from cartId and tipAmount. The query's argument is named
     * basketId, and cartId supplies its value.
     */
    fun toGraphQlRequest(): GraphQlRequest {
        // The amount is concatenated through BigDecimal.toString and left unquoted, so it is sent
        // as a number literal that keeps the value's scale: BigDecimal("2.50") appears as amount:
        // 2.50 and BigDecimal("3") as amount: 3. Only cartId is quoted and escaped. The selection
        // segments begin with spaces so field names stay separate after concatenation, and
        // items(last: 50) asks for the last 50 item nodes.
        val queryStr =
            "setCartTipAmount(basketId: \"" +
                    cartId.escaped() +
                    "\", amount: " +
                    tipAmount +
                    "){" +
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
        // The mutation keyword makes this a mutation operation; a bare brace block would be
        // GraphQL's shorthand for a query instead.
        val wrappedString = "mutation { ${queryStr} }"
        return GraphQlRequest(wrappedString)
    }

    // Escapes backslashes and quotes so a value cannot break out of a quoted GraphQL string.
    private fun String?.escaped(): String = toString().replace("\\", "\\\\").replace("\"", "\\\"")
}
