/*
 * Holds an order as the Asap dashboard user-component state, printed as Asap(order=...).
 */
package app.dashboard

import com.selnonex.dairyqueen.common.domain.order.Order

data class AsapOrderState(
    val order: Order
) : DashboardUserComponentState() {
    override fun toString(): String = "Asap(order=$order)"
}
