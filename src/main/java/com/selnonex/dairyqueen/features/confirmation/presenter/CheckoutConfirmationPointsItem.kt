/*
 * Inflates the points prompt of the confirmation screen, binds its title, subtitle and sign-in
 * button, and forwards taps on that button to a confirmation listener.
 */
package com.selnonex.dairyqueen.features.confirmation.presenter

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView
import com.selnonex.dairyqueen.production.R
import hh.CheckoutConfirmationActions
import tg.ConfirmationPointsBinding

class CheckoutConfirmationPointsItem(context: Context, attrs: AttributeSet?) :
    FrameLayout(context, attrs, 0) {

    val binding: ConfirmationPointsBinding

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_confirmation_points, this, false)
        addView(view)
        // Each required id throws with its resource name if absent, so the binding is only
        // assigned once all three views are found.
        val signInSignUpBtn = view.findViewById<Button>(R.id.signInSignUpBtn)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.signInSignUpBtn)
            )
        val subtitle = view.findViewById<TextView>(R.id.subtitle)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.subtitle)
            )
        val title = view.findViewById<TextView>(R.id.title)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.title)
            )
        binding = ConfirmationPointsBinding(signInSignUpBtn,
            subtitle, title
        )
    }

    fun setListener(listener: CheckoutConfirmationActions.Listener?) {
        // Replaces any earlier click handler; the listener is captured now but only dereferenced
        // when the button is tapped.
        binding.signInSignUpBtn.setOnClickListener {
            listener!!.onPointsClick()
        }
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
