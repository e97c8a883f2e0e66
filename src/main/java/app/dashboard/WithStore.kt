/*
 * Dashboard screen variant holding a pager scroll state and a tab list; instances are compared and
 * hashed by both.
 */
package app.dashboard

import lists.DealsList
import lists.PersistentDealsList
import app.scroll.ObservableScrollState

/**
 * Accepts a persistent list but exposes it only as a plain DealsList.
 */
class WithStore(pagerState: ObservableScrollState, tabs: PersistentDealsList) : DashboardScreen() {
    val pagerState: ObservableScrollState = pagerState
    val tabs: DealsList = tabs

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is WithStore) {
            return false
        }
        return pagerState == other.pagerState && tabs == other.tabs
    }

    /**
     * Hash is pagerState's hash times 31 plus the tabs' hash, over the same fields equals uses.
     */
    override fun hashCode(): Int {
        return tabs.hashCode() + (pagerState.hashCode() * 31)
    }

    override fun toString(): String {
        return "WithStore(pagerState=" + pagerState + ", tabs=" + tabs + ")"
    }
}
