/*
 * Inflates the cancel row of the confirmation screen and collects its button, divider and subtitle
 * into a binding. Callers can switch the row between a cancellable and a non-cancellable
 * presentation and route button taps to a listener. setCancellable and setListener are independent
 * and can be called in any order after construction.
 */
package com.selnonex.dairyqueen.features.confirmation.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.selnonex.dairyqueen.production.R
import hh.CheckoutConfirmationActions
import rg.setVisible
import tg.CheckoutDividerBinding
import tg.ConfirmationCancelBinding

class CheckoutConfirmationCancelItem(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, DEFAULT_FLAGS) {

    val binding: ConfirmationCancelBinding

    init {
        // The view is inflated with attachToRoot false and then added explicitly, so this
        // LinearLayout becomes its parent and its only child.
        val view = LayoutInflater.from(context).inflate(R.layout.view_checkout_cancel_list_item, this, false)
        addView(view)
        // Each required child is looked up by id, and a missing one fails construction with its
        // resource name, so a layout edit that drops an id shows up here rather than later.
        val cancelOrderBtn = view.findViewById<Button>(R.id.cancelOrderBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cancelOrderBtn)
            )
        val cancelOrderDivider = view.findViewById<View>(R.id.cancelOrderDivider)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cancelOrderDivider)
            )
        // The divider is an included layout and gets its own nested binding from its root view.
        val dividerBinding = CheckoutDividerBinding.bind(cancelOrderDivider)
        val cancelSubtitleTv = view.findViewById<TextView>(R.id.cancelSubtitleTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.cancelSubtitleTv)
            )
        binding = ConfirmationCancelBinding(cancelOrderBtn, dividerBinding, cancelSubtitleTv)
    }

    /**
     * True hides the cancel button and shows the not-cancellable subtitle, while false shows the
     * button with the regular subtitle, so either call fully resets both views.
     */
    fun setCancellable(notCancellable: Boolean) {
        if (notCancellable) {
            binding.cancelOrderBtn.setVisible(false)
            binding.cancelSubtitleTv.text =
                context.getString(R.string.checkout_confirmation_cancel_subtitle_not_cancellable)
        } else {
            binding.cancelOrderBtn.setVisible(true)
            binding.cancelSubtitleTv.text =
                context.getString(R.string.checkout_confirmation_cancel_subtitle)
        }
    }

    fun setListener(listener: CheckoutConfirmationActions.Listener?) {
        // Replaces any earlier click handler; the listener is captured now but only dereferenced
        // when the button is tapped.
        binding.cancelOrderBtn.setOnClickListener {
            listener!!.onCancelClick()
        }
    }

    companion object {
        /**
         * Passed as the defStyleAttr argument of the superclass constructor, where zero applies no
         * default style attribute.
         */
        const val DEFAULT_FLAGS = 0
    }
}
