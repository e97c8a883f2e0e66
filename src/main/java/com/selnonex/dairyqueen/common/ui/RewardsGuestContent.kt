/*
 * A guest rewards panel that inflates a fixed layout and binds all twelve children. The layout
 * holds a header, three icon-and-text bullets, a divider, a logo and three call-to-action buttons.
 * Callers choose which parts show with the set...Exists toggles. They fill the bullets from one of
 * two content types: setCmsDealsContent fills two bullets and hides the third row, while
 * setCmsRewardContent fills all three.
 */
package com.selnonex.dairyqueen.common.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import cms.CmsContent
import cms.CmsDealsContent
import com.bumptech.glide.Glide
import com.selnonex.dairyqueen.production.R
import databinding.RewardsGuestContentBinding
import extensions.setVisible

class RewardsGuestContent : LinearLayout {

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0)

    val binding: RewardsGuestContentBinding

    /**
     * Init blocks run after the superclass constructor and before the secondary constructor's
     * body, so binding is ready once construction ends.
     */
    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_rewards_guest_content, this, false)
        addView(view)
        binding = RewardsGuestContentBinding(
            requireChild<TextView>(view, R.id.bulletHeader),
            requireChild<TextView>(view, R.id.bulletOne),
            requireChild<TextView>(view, R.id.bulletThree),
            requireChild<TextView>(view, R.id.bulletTwo),
            requireChild<ImageView>(view, R.id.dqRewardsLogo),
            requireChild<Button>(view, R.id.findLocationBtn),
            requireChild<ImageView>(view, R.id.iconOne),
            requireChild<ImageView>(view, R.id.iconThree),
            requireChild<ImageView>(view, R.id.iconTwo),
            requireChild<View>(view, R.id.lastDivider),
            requireChild<Button>(view, R.id.orderNowBtn),
            requireChild<Button>(view, R.id.viewRewardsBtn)
        )
    }

    // Fails with the child's resource name when the inflated layout lacks it.
    private fun <T : View> requireChild(root: View, id: Int): T =
        ViewBindings.findChildViewById<T>(root, id)
            ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

    fun setHeaderExists(exists: Boolean) {
        binding.bulletHeader.setVisible(exists)
    }

    fun setDqRewardsLogoExists(exists: Boolean) {
        binding.dqRewardsLogo.setVisible(exists)
    }

    /**
     * The three buttons share one flag, so none of them can be shown alone here.
     */
    fun setCtaButtonsExist(exists: Boolean) {
        binding.orderNowBtn.setVisible(exists)
        binding.viewRewardsBtn.setVisible(exists)
        binding.findLocationBtn.setVisible(exists)
    }

    fun setCmsDealsContent(cmsContent: CmsDealsContent) {
        binding.bulletHeader.text = cmsContent.header
        // Glide loads each image asynchronously, tied to the lifecycle of context. A new load into
        // the same ImageView replaces the earlier request.
        Glide.with(context).load(cmsContent.bulletOneIcon).into(binding.iconOne)
        binding.bulletOne.text = cmsContent.bulletOneText
        Glide.with(context).load(cmsContent.bulletTwoIcon).into(binding.iconTwo)
        binding.bulletTwo.text = cmsContent.bulletTwoText
        // Hides the divider, third icon and third text, since deals content carries only two
        // bullets.
        binding.lastDivider.setVisible(false)
        binding.iconThree.setVisible(false)
        binding.bulletThree.setVisible(false)
    }

    /**
     * Sets texts and images only. Views hidden by setCmsDealsContent or by the toggles stay
     * hidden.
     */
    fun setCmsRewardContent(cmsContent: CmsContent) {
        binding.bulletHeader.text = cmsContent.header
        Glide.with(context).load(cmsContent.bulletOneIcon).into(binding.iconOne)
        binding.bulletOne.text = cmsContent.bulletOneText
        Glide.with(context).load(cmsContent.bulletTwoIcon).into(binding.iconTwo)
        binding.bulletTwo.text = cmsContent.bulletTwoText
        Glide.with(context).load(cmsContent.bulletThreeIcon).into(binding.iconThree)
        binding.bulletThree.text = cmsContent.bulletThreeText
    }
}
