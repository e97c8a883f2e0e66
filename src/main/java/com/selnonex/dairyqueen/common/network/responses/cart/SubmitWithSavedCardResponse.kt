/*
 * Wraps one OrderResponse; @JsonClass makes Moshi resolve SubmitWithSavedCardResponseJsonAdapter
 * for this type.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitWithSavedCardResponse(
    val orderResponse: OrderResponse
)
