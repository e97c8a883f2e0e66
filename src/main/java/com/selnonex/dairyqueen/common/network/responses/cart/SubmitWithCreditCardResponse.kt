/*
 * Wraps one OrderResponse; @JsonClass makes Moshi use SubmitWithCreditCardResponseJsonAdapter for
 * this type.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitWithCreditCardResponse(
    val orderResponse: OrderResponse
)
