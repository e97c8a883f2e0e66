/*
 * Inflates the store block of the confirmation screen and binds its address, concept type and
 * hours, directions button and phone button. Like the other confirmation items, it only performs
 * lookups at construction. Content and click handling are set by callers through binding.
 */
package com.selnonex.dairyqueen.features.confirmation.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.selnonex.dairyqueen.production.R
import tg.ConfirmationStoreBinding

class CheckoutConfirmationStoreItem(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs, DEFAULT_FLAGS) {

    val binding: ConfirmationStoreBinding

    init {
        // The inflated root becomes the single child of this layout, and every lookup below is
        // scoped to it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_confirmation_store, this, false)
        addView(view)
        // Each required id throws with its resource name if absent, so construction fails fast on
        // a layout that does not match.
        val addressTv = view.findViewById<TextView>(R.id.addressTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.addressTv)
            )
        // The bar view is checked for presence but not kept in the binding, so it cannot be
        // reached through binding.
        view.findViewById<TextView>(R.id.bar)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.bar)
            )
        val conceptTypeAndHoursLayout = view.findViewById<LinearLayout>(R.id.conceptTypeAndHoursLayout)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.conceptTypeAndHoursLayout)
            )
        val conceptTypeTv = view.findViewById<TextView>(R.id.conceptTypeTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.conceptTypeTv)
            )
        val getDirectionsBtn = view.findViewById<Button>(R.id.getDirectionsBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.getDirectionsBtn)
            )
        val openUntilTv = view.findViewById<TextView>(R.id.openUntilTv)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.openUntilTv)
            )
        val phoneNumberBtn = view.findViewById<Button>(R.id.phoneNumberBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.phoneNumberBtn)
            )
        // The argument order must match the binding's constructor. The text views share a type, as
        // do the two buttons, so a swap would still compile but wire the wrong view.
        binding = ConfirmationStoreBinding(addressTv,
            conceptTypeAndHoursLayout, conceptTypeTv,
            getDirectionsBtn, openUntilTv,
            phoneNumberBtn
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
