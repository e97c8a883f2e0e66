/*
 * Display text and click callbacks for one saved-order row. orderItems is already a formatted
 * string, not a list.
 */
package app.favorite.orders

data class FavoriteOrderListItemViewState(
    val orderId: String,
    val orderName: String,
    val orderItems: String,
    val viewText: String,
    val deleteText: String,
    val orderAgainText: String,
    val onClickViewItem: () -> Unit,
    val onClickDelete: () -> Unit,
    val onClickOrderAgain: () -> Unit,
)
