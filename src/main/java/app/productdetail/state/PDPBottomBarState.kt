/*
 * Bottom bar state: price, nullable calories, and an add-to-order label with its click action.
 */
package app.productdetail.state

data class PDPBottomBarState(
    val price: String,
    val calories: String?,
    val addToOrder: String,
    val onClickAddToOrder: () -> Unit
)
