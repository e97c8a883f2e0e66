/*
 * Holds the cart that FetchCartResponseJsonAdapter reads from the fetchCart key.
 */
package com.selnonex.dairyqueen.common.network.responses.cart

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class FetchCartResponse(val cartResponse: CartResponse)
