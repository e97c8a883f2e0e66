/*
 * Display text for one discount row, whose title may be absent.
 */
package order.action

data class DiscountLineItemModel(
    val discount: String,
    val title: String?,
    val amount: String,
)
