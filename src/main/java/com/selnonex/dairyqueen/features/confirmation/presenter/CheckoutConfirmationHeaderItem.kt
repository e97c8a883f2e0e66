/*
 * Inflates the header of the confirmation screen and binds its image, tracking status, manual fire
 * data, and pickup date and time views. The companion formatPickupDate turns an order into a
 * month/day/year string. Unscheduled orders are formatted from their ready time, while scheduled
 * orders go through a separate path that also receives the radar state.
 */
package com.selnonex.dairyqueen.features.confirmation.presenter

import ag.RadarState
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.g0_2
import com.selnonex.dairyqueen.production.R
import java.time.format.DateTimeFormatter
import lf.Order
import tg.ConfirmationHeaderBinding

class CheckoutConfirmationHeaderItem(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val binding: ConfirmationHeaderBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_confirmation_header, this, false)
        addView(view)
        // A missing id throws with its resource name, stopping construction before the binding is
        // assigned.
        val headerImg = view.findViewById<ImageView>(R.id.headerImg)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.headerImg)
            )
        // This layout is only checked for presence and is not stored in the binding, so callers
        // cannot reach it through binding.
        view.findViewById<LinearLayout>(R.id.locationEstimationLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.locationEstimationLayout)
            )
        val manualFireOrderData = view.findViewById<LinearLayout>(R.id.manualFireOrderData)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.manualFireOrderData)
            )
        val orderTrackerStateImg = view.findViewById<ImageView>(R.id.orderTrackerStateImg)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.orderTrackerStateImg)
            )
        val orderTrackingStatusText = view.findViewById<TextView>(R.id.orderTrackingStatusText)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.orderTrackingStatusText)
            )
        val pickupDateTv = view.findViewById<TextView>(R.id.pickupDateTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.pickupDateTv)
            )
        val pickupTimeTv = view.findViewById<TextView>(R.id.pickupTimeTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.pickupTimeTv)
            )
        val timeDescTv = view.findViewById<TextView>(R.id.timeDescTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.timeDescTv)
            )
        // The argument order must match the binding constructor. The three text views share a
        // type, so swapping them would compile but show data in the wrong place.
        binding = ConfirmationHeaderBinding(headerImg, manualFireOrderData,
            orderTrackerStateImg, orderTrackingStatusText,
            pickupDateTv, pickupTimeTv,
            timeDescTv
        )
    }

    companion object {
        /**
         * Requires a non-null order, while radarState may be null; both branches share the same
         * formatter.
         */
        fun formatPickupDate(order: Order, radarState: RadarState?): String {
            // The pattern zero-pads month and day to two digits and prints the year with at least
            // four digits, separated by slashes.
            val dateTimeFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("MM/dd/yyyy")
            // Scheduled orders skip readyTime entirely and delegate to g0_2.m, passing the radar
            // state and the formatter.
            if (order.isScheduled) {
                return g0_2.m(order, radarState, dateTimeFormatter)
            }
            // Unscheduled orders format readyTime directly, and the radar state is ignored on this
            // path.
            return order.readyTime.format(dateTimeFormatter)
        }
    }
}
