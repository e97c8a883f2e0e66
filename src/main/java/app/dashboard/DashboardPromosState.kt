/*
 * Holds the promo list and the callback fired with the page index.
 */
package app.dashboard

import deals.DealsList

data class DashboardPromosState(
    val onPromoViewed: (page: Int) -> Unit,
    val promos: DealsList,
)
