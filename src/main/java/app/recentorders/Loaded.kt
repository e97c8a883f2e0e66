/*
 * Snapshot of the recent orders screen once order history exists: display rows, dispatch store
 * status, user and any in-progress order.
 */
package app.recentorders

import com.selnonex.dairyqueen.common.domain.order.Order
import com.selnonex.dairyqueen.common.domain.user.User
import app.store2.StoreOpenStatus

internal data class Loaded(
  val recentOrders: List<RecentOrderDisplayModel>,
  val dispatchOrderStatus: StoreOpenStatus?,
  val user: User?,
  val inProgressOrder: Order?,
  val wasOrderDelivered: Boolean = false,
) : CollectionState()
