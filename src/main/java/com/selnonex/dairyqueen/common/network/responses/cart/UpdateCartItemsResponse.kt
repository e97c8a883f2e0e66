/*
 * Wraps one CartResponse; @JsonClass makes Moshi use UpdateCartItemsResponseJsonAdapter for this
 * type.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class UpdateCartItemsResponse(
    val cartResponse: CartResponse
)
