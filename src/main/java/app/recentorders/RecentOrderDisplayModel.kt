/*
 * Pairs an order with whether the dispatch repository reports it completed.
 */
package app.recentorders

import com.selnonex.dairyqueen.common.domain.order.Order

data class RecentOrderDisplayModel(
  val order: Order,
  val wasDelivered: Boolean,
)
