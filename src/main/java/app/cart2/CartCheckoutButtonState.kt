/*
 * Holds the checkout button's label and click dispatch, paired with one line item's name and cost
 * as text.
 */
package app.cart2

import app.deals.detail.FunctionDispatchReference

public data class CartCheckoutButtonState(
  val checkoutButtonText: String,
  val onCheckoutButtonClick: FunctionDispatchReference,
  val lineItemName: String,
  val lineItemCost: String,
)
