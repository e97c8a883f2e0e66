package order.action

import app.disclaimer.DispatchSubtotalModel
import cart.CartRowState
import x30.b_2
import x30.d_2

/**
 * Discount, tip, favorite state, dispatch subtotal and handoff charge may be null. Tax, subtotal
 * and total are always supplied.
 */
data class ReceiptSummaryListState(
    val heading: String,
    val headerButtonText: String,
    val onHeaderButtonAction: () -> Unit,
    val favoriteSavedState: CartRowState?,
    val lineItems: d_2<CheckoutLineItemState>,
    val discount: CheckoutLineItemState?,
    val salesTax: CheckoutLineItemState,
    val subtotal: CheckoutLineItemState,
    val tip: CheckoutLineItemState?,
    val fees: b_2<LineItemFeeModel>,
    val dispatchSubtotalModel: DispatchSubtotalModel?,
    val customerHandoffCharge: CheckoutLineItemState?,
    val orderTotal: CheckoutLineItemState,
)
