/*
 * Wraps the order returned by an order cancellation; its adapter reads it from the JSON key
 * cancelOrder.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.cart.OrderResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class CancelOrderResponse(val order: OrderResponse)
