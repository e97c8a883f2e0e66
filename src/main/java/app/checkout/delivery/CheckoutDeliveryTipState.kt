/*
 * UI state for the checkout tip block, with a nullable amount, an optional edit-chip label and an
 * edit-click callback.
 */
package app.checkout.delivery

data class CheckoutDeliveryTipState(
    val tipSectionHeader: String,
    val tipSectionSubHeader: String,
    val currentTipLabel: String,
    val currentTipAmount: String?,
    val editTipChipLabel: String?,
    val onEditTipClick: () -> Unit,
)
