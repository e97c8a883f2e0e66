/*
 * Frame layout that inflates the payment-info header layout and adds it as its child, keeping no
 * reference to it.
 */
package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView

import com.selnonex.dairyqueen.production.R

class CheckoutPaymentInfoHeaderListItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_checkout_payment_info_header_list_item, this, false)
        addView(view)
        // The null check and the cast only verify the inflated root; a root that is not a TextView
        // throws ClassCastException.
        if (view == null) {
            throw NullPointerException("rootView")
        }
        view as TextView
    }
}
