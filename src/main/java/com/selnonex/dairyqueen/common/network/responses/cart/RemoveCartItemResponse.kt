/*
 * Holds the CartResponse read from a "removeCartItem" JSON key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class RemoveCartItemResponse(
        val cart: CartResponse
)
