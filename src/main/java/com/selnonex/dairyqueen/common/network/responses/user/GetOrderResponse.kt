/*
 * Wraps one OrderResponse, read from and written to the JSON key order.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.cart.OrderResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetOrderResponse(val order: OrderResponse)
