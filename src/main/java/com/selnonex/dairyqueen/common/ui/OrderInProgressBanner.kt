/*
 * A banner that inflates its layout into this LinearLayout. It exposes the binding so that callers
 * fill the pickup type, ready time and status texts themselves, and it routes taps through
 * setClickListener.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.selnonex.dairyqueen.production.R
import databinding.OrderInProgressBannerBinding

class OrderInProgressBanner(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {

    val binding: OrderInProgressBannerBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_order_in_progress, this, false)
        addView(view)
        // The cast throws ClassCastException if the layout's root is not a LinearLayout.
        binding = OrderInProgressBannerBinding(
            requireChild<TextView>(view, R.id.pickupTypeTv),
            requireChild<TextView>(view, R.id.readyTimeTv),
            view as LinearLayout,
            requireChild<TextView>(view, R.id.statusTv)
        )
    }

    // Fails with the child's resource name when the inflated layout lacks it.
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * The listener is attached to the binding's orderInProgressParent rather than to this banner
     * view.
     */
    fun setClickListener(listener: OnClickListener) {
        binding.orderInProgressParent.setOnClickListener(listener)
    }
}
