/*
 * Empty recent orders view: heading, subtitle and points history state.
 */
package app.orders2

internal data class NoRecentOrders(
  val heading: String,
  val subtitle: String,
  val pointsHistoryState: PointsHistoryState,
) : RecentOrdersView()
