package com.selnonex.dairyqueen.features.checkout.presenter

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import bindings.CheckoutDividerBinding
import com.selnonex.dairyqueen.production.R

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

/** The divider backgrounds of the checkout list. */
private object DividerDrawables {
    /** Thin diagonal lines across the whole divider. */
    object Diagonal {
        fun create(context: Context, @ColorRes color: Int): Drawable =
            DiagonalLinesDrawable(ContextCompat.getColor(context, color), context.resources.displayMetrics.density)
    }
}

/** Parallel lines rising to the right, [spacing] apart, in [color]. */
private class DiagonalLinesDrawable(color: Int, density: Float) : Drawable() {
    private val spacing = 6f * density
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color
        strokeWidth = density
    }

    override fun draw(canvas: Canvas) {
        val box = bounds
        val height = box.height().toFloat()
        var x = box.left - height
        // Each line runs from the bottom edge up to the top edge, one height to the right.
        while (x < box.right) {
            canvas.drawLine(x, box.bottom.toFloat(), x + height, box.top.toFloat(), paint)
            x += spacing
        }
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Drawable")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
