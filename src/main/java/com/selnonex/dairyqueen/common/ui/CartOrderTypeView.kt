/*
 * Shows one order-type option on the cart screen as a title, an optional subtitle, an icon and a
 * check mark. The constructor inflates a layout, adds it as this view's only child and builds the
 * binding by hand, so every later call goes through the binding's views. One of the three setters
 * picks the option's text and icon, setChecked toggles the check mark together with the selected
 * state, and setClickListener attaches the caller's listener to the inflated root rather than to
 * this view.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBindings
import com.selnonex.dairyqueen.production.R
import databinding.ViewCartOrderTypeBinding
import text.TextViewUtils
import rg.ViewUtils

/**
 * Allows the user to select an order type.
 * Custom layout for cart screen.
 */
class CartOrderTypeView(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val binding: ViewCartOrderTypeBinding

    private var clickListener: View.OnClickListener? = null

    private var checked: Boolean = false

    init {
        // Inflating against this parent without attaching keeps the layout params from the XML;
        // addView then makes the layout the sole child.
        val layout = LayoutInflater.from(context).inflate(R.layout.view_cart_order_type, this, false)
        addView(layout)

        val root = layout as LinearLayout
        // Each lookup throws a NullPointerException naming the missing id, so a layout lacking one
        // of these four views fails at construction rather than on first use.
        val checkedImg = ViewBindings.findChildViewById<ImageView>(layout, R.id.checkedImg)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.checkedImg))
        val orderTypeImg = ViewBindings.findChildViewById<ImageView>(layout, R.id.orderTypeImg)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.orderTypeImg))
        val orderTypeSubtitleTv = ViewBindings.findChildViewById<TextView>(layout, R.id.orderTypeSubtitleTv)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.orderTypeSubtitleTv))
        val orderTypeTitleTv = ViewBindings.findChildViewById<TextView>(layout, R.id.orderTypeTitleTv)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.orderTypeTitleTv))
        binding = ViewCartOrderTypeBinding(root, checkedImg, orderTypeImg, orderTypeSubtitleTv, orderTypeTitleTv)
    }

    /**
     * Each setter replaces the title, the subtitle and the icon, so whichever of setElvetro,
     * setDriveThru or setPickup ran last decides what is shown.
     */
    fun setElvetro(address: String?) {
        binding.orderTypeTitleTv.text = context.getString(R.string.cart_elvetro)
        TextViewUtils.setTextOrHide(binding.orderTypeSubtitleTv, address)
        binding.orderTypeImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pickup_elvetro))
    }

    fun setDriveThru(address: String?) {
        binding.orderTypeTitleTv.text = context.getString(R.string.cart_drive_thru)
        TextViewUtils.setTextOrHide(binding.orderTypeSubtitleTv, address)
        binding.orderTypeImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pickup_drive_thru))
    }

    fun setPickup(address: String?) {
        binding.orderTypeTitleTv.text = context.getString(R.string.cart_pickup_inside)
        TextViewUtils.setTextOrHide(binding.orderTypeSubtitleTv, address)
        binding.orderTypeImg.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_pickup_inside))
    }

    /**
     * The root's selected flag drives any state_selected entries in its drawables, so the
     * highlight and the check mark always change together.
     */
    fun setChecked(checked: Boolean) {
        this.checked = checked
        if (checked) {
            ViewUtils.setHidden(binding.checkedImg, false)
            binding.root.isSelected = true
        } else {
            ViewUtils.setHidden(binding.checkedImg, true)
            binding.root.isSelected = false
        }
    }

    fun getClickListener(): View.OnClickListener? = clickListener

    /**
     * The listener is stored and set on binding.root, so taps on the inflated content reach it;
     * getClickListener returns the same stored reference.
     */
    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
        binding.root.setOnClickListener(listener)
    }
}
