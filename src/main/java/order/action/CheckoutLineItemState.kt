/*
 * One checkout row: a label, preformatted cost text, an optional note, and bold or red styling
 * flags.
 */
package order.action

data class CheckoutLineItemState(
    val name: String,
    val totalCost: String,
    val showBold: Boolean = false,
    val additionalInfo: String? = null,
    val useRedText: Boolean = false,
)
