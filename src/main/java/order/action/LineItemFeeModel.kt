/*
 * Title and preformatted price text for one fee row.
 */
package order.action

data class LineItemFeeModel(
    val title: String,
    val price: String
)
