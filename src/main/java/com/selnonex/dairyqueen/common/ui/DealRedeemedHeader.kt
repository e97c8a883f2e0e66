/*
 * Fills a header from a Reward: an image loaded with Glide when the reward has a non-blank URL,
 * the title, and an expiration line shown only when an expiry exists. The constructor inflates the
 * layout, adds it as the only child and binds the three views by hand, failing with a
 * NullPointerException if any is missing. setDeal sets every view on each call, so binding the
 * header to another reward replaces all of it.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import com.bumptech.glide.Glide
import com.selnonex.dairyqueen.production.R
import databinding.ViewDealRedeemedHeaderBinding
import deals.Reward
import util.ViewUtils

/**
 * Header for redeemed deal, includes image, title, and expiration.
 */
class DealRedeemedHeader(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs, 0) {
    val binding: ViewDealRedeemedHeaderBinding

    init {
        val layout = LayoutInflater.from(context).inflate(R.layout.view_deal_redeemed_header, this, false)
        addView(layout)

        val dealImg = ViewBindings.findChildViewById<ImageView>(layout, R.id.dealImg)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.dealImg))
        val dealTitleTv = ViewBindings.findChildViewById<TextView>(layout, R.id.dealTitleTv)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.dealTitleTv))
        val expiresTv = ViewBindings.findChildViewById<TextView>(layout, R.id.expiresTv)
            ?: throw NullPointerException("Missing required view with ID: " + layout.resources.getResourceName(R.id.expiresTv))
        layout as LinearLayout
        binding = ViewDealRedeemedHeaderBinding(dealImg, dealTitleTv, expiresTv)
    }

    fun setDeal(deal: Reward) {
        // A blank or whitespace-only URL only changes visibility; the image view keeps whatever
        // was loaded before.
        if (!deal.imageUrl.isBlank()) {
            Glide.with(context).load(deal.imageUrl).into(binding.dealImg)
            ViewUtils.setVisible(binding.dealImg, true)
        } else {
            ViewUtils.setVisible(binding.dealImg, false)
        }

        binding.dealTitleTv.text = deal.title

        if (deal.expiresAt != null) {
            // expiresAt is passed as the format argument of deals_expires_prefix.
            binding.expiresTv.text = context.getString(R.string.deals_expires_prefix, deal.expiresAt)
            ViewUtils.setVisible(binding.expiresTv, true)
        } else {
            ViewUtils.setVisible(binding.expiresTv, false)
        }
    }
}
