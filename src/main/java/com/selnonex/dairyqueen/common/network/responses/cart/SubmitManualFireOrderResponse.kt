/*
 * Wraps one OrderResponse; because of @JsonClass, Moshi looks up
 * SubmitManualFireOrderResponseJsonAdapter for this type.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SubmitManualFireOrderResponse(
    val orderResponse: OrderResponse
)
