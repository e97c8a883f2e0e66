/*
 * Shows one reward passed in through fragment arguments: its image, points, title, description and
 * terms, and either a barcode with ordering options or a locked state with the points still
 * needed. The reward and the from-cart flag are read in onCreate, which runs before onViewCreated,
 * so the views can use them directly. Applying or removing a reward goes through the
 * activity-scoped RewardStateViewModel, whose loading flag drives the spinner. The fragment's own
 * RewardsDetailViewModel supplies cart, user and event data that set the applied notice, the
 * points message and navigation to bottom sheets.
 */
package com.selnonex.dairyqueen.features.rewards.detail

import android.os.Bundle
import android.view.View
import androidx.activity.l_2
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import cm.setTextValue
import co.ImageLoader
import com.selnonex.dairyqueen.MenuActionsViewModel
import com.selnonex.dairyqueen.features.rewards.RewardStateViewModel
import com.selnonex.dairyqueen.production.R
import ej.BaseFragment
import if_.Reward
import rg.ViewUtils
import tg.RewardDetailBinding

class RewardDetailFragment : BaseFragment(R.layout.fragment_reward_detail) {

    private val detailViewModel: RewardsDetailViewModel by viewModels()
    private val rewardStateViewModel: RewardStateViewModel by activityViewModels()
    private val menuActionsViewModel: MenuActionsViewModel by activityViewModels()

    /**
     * Set in onCreate from the required "reward" argument; reading it before then throws.
     */
    lateinit var reward: Reward
    private var fromCart = false

    companion object {
        const val NO_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = RewardDetailBinding.bind(view)

        binding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        binding.toolbar.setNavigationContentDescription(R.string.toolbar_close)

        // Both actions go to the activity-scoped view model, so their state is shared with any
        // fragment of the same activity that uses it.
        binding.removeAppliedRewardBtn.setOnClickListener { rewardStateViewModel.initRemoveReward() }

        binding.mobileOrderBtn.setOnClickListener { rewardStateViewModel.applyReward(reward) }

        ImageLoader.with(requireContext())
            .load(reward.imageUrl)
            .into(binding.image)

        binding.points.setTextValue(requireContext().getString(R.string.rewards_pts_reward, reward.points.toString()))
        binding.rewardTitle.setTextValue(reward.title)
        binding.description.setTextValue(reward.description)
        binding.termsConditions.setTextValue(detailViewModel.sharedPreferenceManager.getTermsConditions())

        // When opened from the cart, the button applies the reward to the current order; otherwise
        // it offers to use the reward in a mobile order.
        binding.mobileOrderBtn.text = getString(if (fromCart) R.string.reward_apply_reward_to_order else R.string.rewards_use_in_mobile_order)

        // A reward with a barcode shows the barcode card and divider only outside the cart flow.
        // Without a barcode the reward is locked: the ordering options are hidden and the
        // points-needed row is shown.
        if (reward.hasBarcode) {
            binding.barCodeImage.setImageBitmap(l_2.A(reward.barcode))
            ViewUtils.setVisible(binding.barcodeCard, !fromCart)
            ViewUtils.setVisible(binding.orDivider, !fromCart)
        } else {
            binding.lockIcon.visibility = View.VISIBLE
            binding.starIcon.visibility = View.GONE
            binding.points.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.navIconGrey
                )
            )
            binding.barcodeCard.visibility = View.GONE
            binding.mobileOrderBtn.visibility = View.GONE
            binding.orDivider.visibility = View.GONE
            binding.pointsRequiredRemainingLayout.visibility = View.VISIBLE
        }

        detailViewModel.cartState.observe(viewLifecycleOwner) { cart ->
            if (cart.hasAnyAnyReward) {
                // isInvisible keeps the box's layout space, so content below does not shift as
                // rewards are applied or removed.
                binding.appliedInfoBox.isInvisible = false
            } else {
                binding.appliedInfoBox.isInvisible = true
            }
        }

        detailViewModel.viewState.observe(viewLifecycleOwner) { event ->
            when (event) {
                is RewardsDetailViewModel.RewardStateEvent.RewardAlreadyApplied -> {
                    // Passes the reward shown on this screen, not the event's newReward, to the
                    // bottom sheet.
                    val action = RewardDetailFragmentDirections
                        .actionNavigationRewardDetailFragmentToAnotherRewardAppliedBottomSheetDialogFragment(reward)
                    requireActivity().findNavController(R.id.container)
                        .navigate(action)
                }

                else -> {}
            }
        }

        detailViewModel.rewardApplied.observe(viewLifecycleOwner) { reward ->
            val action = RewardDetailFragmentDirections
                .actionNavigationRewardDetailFragmentToRewardChangedBottomSheetDialogFragment(reward)
            requireActivity().findNavController(R.id.container)
                .navigate(action)
        }

        rewardStateViewModel.loading.observe(viewLifecycleOwner) {
            if (it) {
                showLoading()
            } else {
                hideLoading()
            }
        }

        detailViewModel.userState.observe(viewLifecycleOwner) { user ->
            if (reward.points.toInt() <= user.points) {
                binding.pointsRequiredRemaining.text = requireContext().getString(R.string.rewards_need_more_points_to_redeem)
            } else {
                binding.pointsRequiredRemaining.text = requireContext().getString(R.string.rewards_need_more_points, reward.pointsAway.toString())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The !! throws at creation if the "reward" argument is missing.
        reward = arguments?.getParcelable<Reward>("reward")!!
        // With no arguments or no FROM_CART key, the screen acts as if it was opened outside the
        // cart.
        fromCart = arguments?.getBoolean("FROM_CART", false) ?: false
    }

}
