package com.selnonex.dairyqueen.common.network.responses.dispatch

import com.selnonex.dairyqueen.common.network.responses.cart.CartResponse

import kv.s_2

/**
 * The adapter fails on a missing or null setCartTipAmount rather than building this with a null.
 */
@s_2(generateAdapter = true)
data class UpdateTipResponse(
  val setCartTipAmount: CartResponse,
)
