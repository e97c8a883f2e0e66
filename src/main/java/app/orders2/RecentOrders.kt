/*
 * Recent orders view holding the order rows in an immutable list, plus the points history section.
 */
package app.orders2

import deals.DealsList

internal data class RecentOrders(
  val recentOrders: kotlinx.collections.immutable.ImmutableList<RecentOrderListItemViewState>,
  val pointsHistoryState: PointsHistoryState,
) : RecentOrdersView()
