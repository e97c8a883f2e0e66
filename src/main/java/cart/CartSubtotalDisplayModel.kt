/*
 * Gathers the strings, fee and discount line items, flags and add-items action that a cart summary
 * shows.
 */
package cart

import app.deals.detail.FunctionDispatchReference
import app.disclaimer.DispatchSubtotalModel
import order.action.DiscountLineItemModel

/**
 * Discount and dispatch subtotal are nullable, and showSubtotal is a flag kept separate from the
 * subtotal strings; the add-items action is a FunctionDispatchReference typed to
 * CancelFlowResult.StartImplicitLocationTransaction.
 */
data class CartSubtotalDisplayModel(
      val subtotalLineHeading: String,
      val subtotalPrice: String,
      val showSubtotal: Boolean,
      val fees: List<FeeLineItemModel>,
      val discount: DiscountLineItemModel?,
      val estimatedTotalLineHeading: String,
      val estimatedTotalPrice: String,
      val dispatchSubtotalModel: DispatchSubtotalModel?,
      val taxAndDiscountsLine: String,
      val addItemsButtonText: String,
      val onAddItemsButtonClicked: FunctionDispatchReference<CancelFlowResult.StartImplicitLocationTransaction>,
)
