package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.viewbinding.ViewBindings
import com.selnonex.dairyqueen.production.R
import databinding.ViewDealInProgressBannerBinding

/**
 * Banner holding the timer of a deal in progress.
 */
class DealInProgressBanner(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val binding: ViewDealInProgressBannerBinding

    init {
        // Inflated without attaching and added as a child, so the layout's root keeps the params
        // it declares.
        val layout = LayoutInflater.from(context).inflate(R.layout.view_deal_in_progress, this, false)
        addView(layout)

        val timerFrame = ViewBindings.findChildViewById<FrameLayout>(layout, R.id.timerFrame)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.timerFrame))
        val timerTv = ViewBindings.findChildViewById<TextView>(layout, R.id.timerTv)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.timerTv))
        // This cast only asserts the root type. Any other root type throws ClassCastException at
        // construction.
        layout as LinearLayout
        binding = ViewDealInProgressBannerBinding(timerFrame, timerTv)
    }

    /**
     * Turns the timer red; does nothing when [redTimer] is false.
     * @param redTimer whether to display the timer in red
     */
    fun setTimerRed(redTimer: Boolean) {
        if (redTimer) {
            // The frame tint and the text colour use the same color resource, so frame and text
            // match.
            ViewCompat.setBackgroundTintList(binding.timerFrame, ContextCompat.getColorStateList(context, R.color.errorRed))
            binding.timerTv.setTextColor(context.getColor(R.color.errorRed))
        }
    }

    /** The timer's text view, under the name the deals list reads. */
    val tvTimer: TextView
        get() = binding.timerTv

    fun setTimerText(text: String) {
        // The text is shown exactly as given, so the caller formats the remaining time.
        binding.timerTv.text = text
    }
}
