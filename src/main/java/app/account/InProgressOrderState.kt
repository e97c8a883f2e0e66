/*
 * Groups an order with its radar and dispatch details; each part may be null.
 */
package app.account

import app.store2.DispatchOrderInfo
import app.ui.deals.RadarState
import com.selnonex.dairyqueen.common.domain.order.Order

data class InProgressOrderState(
    val order: Order?,
    val radarState: RadarState?,
    val dispatchOrderInfo: DispatchOrderInfo?
)
