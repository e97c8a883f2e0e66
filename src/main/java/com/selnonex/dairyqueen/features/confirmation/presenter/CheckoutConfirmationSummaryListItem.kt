/*
 * Renders an order summary with one row per line item, then subtotal, an optional discount, tax,
 * any cart fees and a total. setOrder rebuilds the dynamic rows from scratch on each call. It can
 * therefore be called again on the same view with a new or updated order.
 */
package com.selnonex.dairyqueen.features.confirmation.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.selnonex.dairyqueen.common.ui.checkout.CheckoutLineItemView
import com.selnonex.dairyqueen.production.R
import hf.Money
import lf.Order
import rg.setVisible
import tg.ConfirmationSummaryListBinding

class CheckoutConfirmationSummaryListItem(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, DEFAULT_FLAGS) {

    val binding = ConfirmationSummaryListBinding.inflate(LayoutInflater.from(context), this)

    fun setOrder(order: Order) {
        // Clearing first keeps repeated calls from stacking duplicate item rows.
        binding.lineItems.removeAllViews()
        // The submit button is hidden on every call, whatever the order contains.
        binding.submitOrderBtn.setVisible(false)
        binding.viewReceiptTv.text = context.getString(R.string.checkout_confirmation_view_receipt)
        for (lineItem in order.items) {
            val lineItemView = CheckoutLineItemView(context)
            lineItemView.bindItem(lineItem.name, lineItem.price, lineItem.quantity)
            binding.lineItems.addView(lineItemView)
        }
        binding.subtotal.bindItem(context.getString(R.string.checkout_subtotal), order.subtotal)
        // Visibility and sub-text both depend on the discount list being non-empty. Only the first
        // discount's name is shown, even when there are several.
        binding.discount.setVisible(!order.discounts.isNullOrEmpty())
        if (!order.discounts.isNullOrEmpty()) {
            binding.discount.setSubText(order.discounts[0].name)
        }
        // The amount comes from order.discount rather than a sum over the list, and it is bound
        // even when the row is hidden.
        binding.discount.bindItem(context.getString(R.string.checkout_discount), order.discount, isDiscount = true)
        // Fee rows are cleared for the same reason as the item rows; a null fee list adds no fee
        // rows.
        binding.feeContainer.removeAllViews()
        binding.tax.bindItem(context.getString(R.string.checkout_tax), order.tax)
        if (order.cartFees != null) {
            for (cartFee in order.cartFees!!) {
                val lineItemView = CheckoutLineItemView(context)
                lineItemView.bindItem(cartFee.name, cartFee.amount)
                binding.feeContainer.addView(lineItemView)
            }
        }
        binding.orderTotal.setBold()
        // status 2 is a cancelled order
        if (order.status == 2) {
            binding.orderTotal.bindItem(
                context.getString(R.string.checkout_confirmation_cancel_summary),
                Money(0f, order.total.country)
            )
            binding.orderTotal.setTextRed(true)
        } else {
            binding.orderTotal.bindItem(context.getString(R.string.checkout_order_total), order.total)
            binding.orderTotal.setBold()
            binding.orderTotal.setTextRed(false)
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
