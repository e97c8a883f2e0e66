/*
 * Cart result variant pairing an order with an optional radar state.
 */
package app.dashboard

import com.selnonex.dairyqueen.common.domain.order.Order
import app.ui.deals.RadarState

data class ManualFire(
    val order: Order,
    val radarState: RadarState?,
) : CartResultSuccess()
