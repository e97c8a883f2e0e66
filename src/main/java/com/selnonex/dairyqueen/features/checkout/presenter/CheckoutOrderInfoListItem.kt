/*
 * Shows the order info header on the checkout screen. When it is inflated, its gradient container
 * gets a top-to-bottom fade from the accent color to the same color at alpha 60 out of 255, and
 * setListener makes a tap on that container call onClose.
 */
package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import checkoutui.CheckoutRenderer
import com.selnonex.dairyqueen.production.R
import databinding.ViewCheckoutOrderInfoListItemBinding

class CheckoutOrderInfoListItem(
    context: Context,
    attributeSet: AttributeSet?
) : FrameLayout(context, attributeSet, 0) {

    companion object

    val binding = ViewCheckoutOrderInfoListItemBinding.inflate(LayoutInflater.from(context), this, true).also {
        val accentColor = ContextCompat.getColor(context, R.color.colorPrimaryAccentBackground)
        GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                accentColor,
                ColorUtils.setAlphaComponent(accentColor, 60)
            )
        ).also { drawable -> it.gradientContainer.background = drawable }
    }

    fun setListener(listener: CheckoutRenderer.ActionListener?) {
        // With a null listener the click handler stays installed but does nothing.
        binding.gradientContainer.setOnClickListener { listener?.onClose() }
    }
}
