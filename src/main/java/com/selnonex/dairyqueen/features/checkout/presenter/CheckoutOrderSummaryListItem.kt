/*
 * Frame layout that shows the checkout order summary and sends its two buttons to the checkout
 * list listener. The binding is inflated when the view is constructed, but the remove-gratuity and
 * edit-pickup buttons only react once setListener has been called.
 */
package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout

import checkoutlist.CheckoutListController

import databinding.ViewCheckoutOrderSummaryListItemBinding

class CheckoutOrderSummaryListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, DEFAULT_STATE) {

    val binding = ViewCheckoutOrderSummaryListItemBinding.inflate(LayoutInflater.from(context), this)

    fun setListener(listener: CheckoutListController.Listener) {
        binding.removeGratuityBtn.setOnClickListener { listener.onRemoveDvcGratuityFromCheckoutRequested() }
        binding.editPickupInfoBtn.setOnClickListener { listener.onEditPickupInformationRequested() }
    }

    companion object {
        private const val DEFAULT_STATE = 0
    }
}
