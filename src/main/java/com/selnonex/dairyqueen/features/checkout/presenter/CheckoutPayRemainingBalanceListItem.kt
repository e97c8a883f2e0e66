/*
 * Linear layout that inflates the pay-remaining-balance row and builds its binding by hand. It
 * checks, in a fixed order, for four required children: the add-payment item, a divider, a header
 * text view and the selected-payment item. It stops at the first one not found and throws. Only
 * the add-payment and selected-payment views are kept in the binding.
 */
package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.viewbinding.ViewBindings as ViewLookup

import com.selnonex.dairyqueen.production.R

import databinding.ViewCheckoutPayRemainingBalanceListItemBinding

class CheckoutPayRemainingBalanceListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) :
    LinearLayout(context, attrs, 0) {
    val binding: ViewCheckoutPayRemainingBalanceListItemBinding
    init {
        // The row is inflated with attachToRoot false and then added explicitly, so this view
        // becomes the parent of the layout root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_checkout_pay_remaining_balance_list_item, this, false)
        addView(view)
        // Id of the first required child view that could not be found
        var missingId = R.id.pay_remaining_balance_add_payment
        var result: ViewCheckoutPayRemainingBalanceListItemBinding? = null
        val addPayment = ViewLookup.findChildViewById(view, R.id.pay_remaining_balance_add_payment) as CheckoutAddPaymentListItem?
        if (addPayment != null) {
            missingId = R.id.pay_remaining_balance_divider
            // The divider and header are only checked for presence and are not stored.
            if (ViewLookup.findChildViewById(view, R.id.pay_remaining_balance_divider) as CheckoutDividerListItem? != null) {
                missingId = R.id.pay_remaining_balance_header
                if (ViewLookup.findChildViewById(view, R.id.pay_remaining_balance_header) as TextView? != null) {
                    missingId = R.id.pay_remaining_balance_selected_payment
                    val selectedPayment = ViewLookup.findChildViewById(view, R.id.pay_remaining_balance_selected_payment) as CheckoutSelectedPaymentListItem?
                    if (selectedPayment != null) {
                        // Throws ClassCastException if the layout root is not a LinearLayout,
                        // before the binding is built.
                        view as LinearLayout
                        result = ViewCheckoutPayRemainingBalanceListItemBinding(addPayment, selectedPayment)
                    }
                }
            }
        }
        // missingId still holds the id of the failed lookup. For example, with the header absent
        // it is pay_remaining_balance_header, and the message names that id's resource name.
        binding = result
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }
}
