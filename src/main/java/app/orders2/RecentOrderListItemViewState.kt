/*
 * One recent order row: preformatted texts, status, action button and receipt callback.
 */
package app.orders2

internal data class RecentOrderListItemViewState(
  val orderHeading: String,
  val orderDate: String,
  val orderStatusState: OrderStatusState,
  val orderItems: String,
  val orderActionState: OrderActionState,
  val onClickViewReceipt: () -> Unit,
  val viewReceiptButtonText: String,
)
