/*
 * Moshi response model holding one required CartResponse, which its adapter reads from the
 * addCartItems key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class AddToCartResponse(
    val cart: CartResponse
)
