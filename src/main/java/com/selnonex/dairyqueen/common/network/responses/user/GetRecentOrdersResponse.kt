/*
 * An optional customer wrapper holding a non-null list of orders; only the outer customer may be
 * null.
 */
package com.selnonex.dairyqueen.common.network.responses.user

import com.selnonex.dairyqueen.common.network.responses.cart.OrderResponse
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GetRecentOrdersResponse(val customer: RecentOrdersOuterResponse?) {
    @JsonClass(generateAdapter = true)
    class RecentOrdersOuterResponse(val orders: List<OrderResponse>)
}
