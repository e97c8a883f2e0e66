/*
 * Holds an order as the DineIn dashboard user-component state, printed as DineIn(order=...).
 */
package app.dashboard

import com.selnonex.dairyqueen.common.domain.order.Order

data class DineInOrderState(
    val order: Order
): DashboardUserComponentState() {
    override fun toString(): String = "DineIn(order=$order)"
}
