/*
 * Dashboard screen variant wrapping an optional recent-orders view; equality and hash delegate to
 * that view.
 */
package app.dashboard

import app.orders2.RecentOrdersView

class RecentOrdersState(val recentOrdersState: RecentOrdersView?) : DashboardScreen() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RecentOrdersState) {
            return false
        }
        return recentOrdersState == other.recentOrdersState
    }

    override fun hashCode(): Int {
        val recentOrdersView = recentOrdersState
        // A missing view hashes to 0, and two instances that both lack a view are equal.
        if (recentOrdersView == null) {
            return 0
        }
        return recentOrdersView.hashCode()
    }

    override fun toString(): String {
        return "RecentOrders(recentOrdersState=" + recentOrdersState + ")"
    }
}
