/*
 * Wraps the cart returned under the createDispatchBasket key; its adapter requires that key.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.selnonex.dairyqueen.common.network.responses.cart.CartResponse

import moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreateDispatchBasketResponse(
    val createDispatchBasket: CartResponse
)
