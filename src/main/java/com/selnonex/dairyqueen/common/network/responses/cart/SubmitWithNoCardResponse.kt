/*
 * Holds one OrderResponse; as a data class it gets value-based equals and hashCode, and toString
 * labels the field with its JSON key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SubmitWithNoCardResponse(
    val orderResponse: OrderResponse
) {
    override fun toString(): String {
        // The label printed is the JSON key "submitOrderWithCreditCard" used by the adapter, not
        // the property name.
        return "SubmitWithNoCardResponse(submitOrderWithCreditCard=$orderResponse)"
    }
}
