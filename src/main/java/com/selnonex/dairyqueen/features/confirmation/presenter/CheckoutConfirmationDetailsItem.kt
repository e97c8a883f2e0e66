/*
 * Inflates the order details block of the confirmation screen. It exposes the call area, car
 * details, order-type image, phone button and pickup texts through a single binding. The class has
 * no behaviour of its own, so callers fill in and wire up the bound views after construction.
 */
package com.selnonex.dairyqueen.features.confirmation.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.selnonex.dairyqueen.production.R
import tg.ConfirmationDetailsBinding

class CheckoutConfirmationDetailsItem(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, DEFAULT_FLAGS) {

    val binding: ConfirmationDetailsBinding

    init {
        // The inflated root is added as the only child of this layout, and every lookup below
        // searches within that root.
        val view = LayoutInflater.from(context).inflate(R.layout.view_confirmation_details, this, false)
        addView(view)
        // Lookups stop at the first missing id and throw with that id's resource name, so the
        // binding is never built from a partial layout.
        val callLayout = view.findViewById<FrameLayout>(R.id.callLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.callLayout)
            )
        val carDetailsLayout = view.findViewById<LinearLayout>(R.id.carDetailsLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.carDetailsLayout)
            )
        val carDetailsTv = view.findViewById<TextView>(R.id.carDetailsTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.carDetailsTv)
            )
        val orderTypeImg = view.findViewById<ImageView>(R.id.orderTypeImg)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.orderTypeImg)
            )
        // This lookup is scoped to this item's inflated view, so the store item using the same id
        // name inside its own view does not collide with it.
        val phoneNumberBtn = view.findViewById<Button>(R.id.phoneNumberBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.phoneNumberBtn)
            )
        val pickupDescriptionTv = view.findViewById<TextView>(R.id.pickupDescriptionTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.pickupDescriptionTv)
            )
        val pickupTypeTv = view.findViewById<TextView>(R.id.pickupTypeTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.pickupTypeTv)
            )
        // The argument order must match the binding's constructor parameters. Several arguments
        // share a view type, so a swap would still compile but bind the wrong view.
        binding = ConfirmationDetailsBinding(
            callLayout,
            carDetailsLayout,
            carDetailsTv,
            orderTypeImg,
            phoneNumberBtn,
            pickupDescriptionTv,
            pickupTypeTv
        )
    }

    companion object {
        /**
         * Passed as defStyleAttr to the superclass constructor, where zero applies no default
         * style attribute.
         */
        const val DEFAULT_FLAGS = 0
    }
}
