/*
 * Wraps a single CartResponse under the JSON key cart, with a Moshi adapter requested through
 * @JsonClass.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CreateCartFromPreviousOrderResponse(
    val cart: CartResponse
)
