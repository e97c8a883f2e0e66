/*
 * Builds parts for a framed in-app message view. One is a round, half-transparent gray close
 * control with a white-tinted icon, which removes the whole view from its parent when tapped. The
 * other converts density-independent pixels to screen pixels.
 */
package io.radar.sdk

import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.location.InAppMessageListener
import com.selnonex.dairyqueen.production.R

internal class RadarInAppMessageView : FrameLayout {

    var a: InAppMessageListener? = null
    var b: InAppMessageListener? = null

    constructor(context: Context?, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Returns a new button on each call, not added to any layout here. Inside the click handler,
     * this refers to the message view, so a tap removes the whole message. The tap does nothing
     * when the parent is not a ViewGroup.
     */
    fun a(): TextView {
        val closeButton = TextView(context)  // Use TextView to support CompoundDrawable
        val closeDrawable = context.getDrawable(R.drawable.close)?.apply {
            setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN) // Apply white tint
        }

        closeButton.setCompoundDrawablesWithIntrinsicBounds(closeDrawable, null, null, null)
        closeButton.gravity = Gravity.CENTER

        // Set transparent gray background
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.OVAL
            setColor(Color.parseColor("#808080"))  // Gray color
            alpha = 127  // Set alpha to 50% (255 * 0.5 = 127)
        }
        closeButton.background = backgroundDrawable

        // Set padding
        closeButton.setPadding(18, 12, 18, 12)

        // Remove the message from its parent when the close button is tapped
        closeButton.setOnClickListener {
            (parent as? ViewGroup)?.removeView(this)
        }

        return closeButton
    }

    /**
     * Multiplies by the screen density: 16 dp on a density 2.0 screen gives 32.0 pixels.
     */
    fun b(dp: Int): Float {
        return dp * context.resources.displayMetrics.density
    }
}
