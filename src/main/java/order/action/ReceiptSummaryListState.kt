/*
 * Holds everything a receipt summary list renders: a heading, a header button and its callback,
 * item rows, and the required tax, subtotal and total rows.
 */
package order.action

import app.disclaimer.DispatchSubtotalModel
import cart.CartRowState
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.PersistentList

/**
 * A null row is simply not shown, and all amounts are preformatted strings, so no arithmetic
 * happens here.
 */
data class ReceiptSummaryListState(
    val heading: String,
    val headerButtonText: String,
    val onHeaderButtonAction: () -> Unit,
    val favoriteSavedState: CartRowState?,
    val lineItems: PersistentList<CheckoutLineItemState>,
    val discount: CheckoutLineItemState?,
    val salesTax: CheckoutLineItemState,
    val subtotal: CheckoutLineItemState,
    val tip: CheckoutLineItemState?,
    val fees: ImmutableList<LineItemFeeModel>,
    val dispatchSubtotalModel: DispatchSubtotalModel?,
    val customerHandoffCharge: CheckoutLineItemState?,
    val orderTotal: CheckoutLineItemState,
)
