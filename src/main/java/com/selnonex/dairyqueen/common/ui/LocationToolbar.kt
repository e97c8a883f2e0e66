/*
 * Shows the app bar for the chosen pickup restaurant. The constructor inflates a layout into this
 * AppBarLayout and binds its five children. updateLocation then switches the header, button text,
 * status dot and spoken text between a prompt to pick a location and the restaurant's name with an
 * open or closed colour. Callers reach the inner Toolbar through getToolbar and handle taps on the
 * location button through clickListener.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.google.android.material.appbar.AppBarLayout
import com.selnonex.dairyqueen.production.R
import databinding.LocationToolbarBinding
import extensions.setVisible
import java.time.LocalDateTime
import restaurant.AvailabilityType
import restaurant.Restaurant

class LocationToolbar(context: Context, attrs: AttributeSet?) : AppBarLayout(context, attrs, 0) {

    private val binding: LocationToolbarBinding

    init {
        // The layout is inflated with this view as parent but not attached, so its root gets
        // layout params from this view. It is then added explicitly, before any child is looked
        // up.
        val view = LayoutInflater.from(context).inflate(R.layout.view_dashboard_location_app_bar, this, false)
        addView(view)
        binding =
            LocationToolbarBinding(
                requireChild<ImageView>(view, R.id.locationDropdown),
                requireChild<TextView>(view, R.id.locationHeader),
                requireChild<ImageView>(view, R.id.locationStatusIndicator),
                requireChild<Button>(view, R.id.locationToolbarButton),
                requireChild<Toolbar>(view, R.id.toolbar)
            )
    }

    // Fails with the child's resource name when the inflated layout lacks it.
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    /**
     * A null location resets the header, the button text and the content description, and hides
     * the dropdown and status dot. The date goes unchanged into Restaurant.isOpen, along with the
     * business availability only.
     */
    fun updateLocation(location: Restaurant?, date: LocalDateTime?) {
        if (location == null) {
            binding.locationHeader.text = context.getString(R.string.dashboard_your_dq_store)
            binding.locationToolbarButton.text =
                context.getString(R.string.dashboard_select_a_location)
            binding.locationStatusIndicator.setVisible(false)
            binding.locationDropdown.setVisible(false)
            binding.locationToolbarButton.contentDescription =
                context.getString(R.string.dashboard_select_a_location)
        } else {
            binding.locationStatusIndicator.setVisible(true)
            binding.locationDropdown.setVisible(true)
            binding.locationHeader.text = context.getString(R.string.dashboard_pickup_from)
            binding.locationToolbarButton.text = location.name
            val isOpen = Restaurant.isOpen(location.availabilityFor(AvailabilityType.BUSINESS), date)
            binding.locationStatusIndicator.imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(context, if (isOpen) R.color.confirmGreen else R.color.errorRed)
            )
            val openCloseStatus =
                if (isOpen) context.getString(R.string.content_description_open)
                else context.getString(R.string.content_description_closed)
            // The spoken text is the pickup-from string, the name, a line break and the open or
            // closed word in parentheses. Screen readers thus hear the status that the colour
            // alone shows.
            binding.locationToolbarButton.contentDescription =
                "${context.getString(R.string.dashboard_pickup_from)} ${location.name} \n($openCloseStatus)"
        }
    }

    fun getToolbar(): Toolbar = binding.toolbar

    /**
     * The listener is stored and forwarded to the location button only; the app bar itself gets no
     * listener.
     */
    var clickListener: OnClickListener? = null
        set(value) {
            field = value
            binding.locationToolbarButton.setOnClickListener(value)
        }
}
