/*
 * Dashboard screen variant wrapping one order; equality, hash and the Scheduled(...) text all come
 * from that order.
 */
package app.dashboard

import com.selnonex.dairyqueen.common.domain.order.Order

class ScheduledOrderState(val order: Order) : DashboardScreen() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ScheduledOrderState) {
            return false
        }
        return order == other.order
    }

    override fun hashCode(): Int {
        return order.hashCode()
    }

    override fun toString(): String {
        return "Scheduled(order=" + order + ")"
    }
}
