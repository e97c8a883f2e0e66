/*
 * Holds the CartResponse that comes back under the setCartTipAmount key.
 */
package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.selnonex.dairyqueen.common.network.responses.cart.CartResponse

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateTipResponse(
  val setCartTipAmount: CartResponse,
)
