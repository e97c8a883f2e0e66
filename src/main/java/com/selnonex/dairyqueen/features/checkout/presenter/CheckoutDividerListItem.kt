package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import bindings.CheckoutDividerBinding
import com.selnonex.dairyqueen.production.R
import drawables.DividerDrawables

class CheckoutDividerListItem(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    init {
        // Passing this as parent attaches the inflated divider. Its background is then replaced by
        // a diagonal line drawable.
        val binding = CheckoutDividerBinding.inflate(LayoutInflater.from(context), this)
        binding.root.background =
            DividerDrawables.Diagonal.create(context, R.color.defaultDiagonalLineColor)
    }
}
