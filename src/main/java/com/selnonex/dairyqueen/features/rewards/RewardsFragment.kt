/*
 * Shows the rewards screen. A RewardsController drives the rewards recycler. Its listener
 * callbacks and the scan button each pass navController, an action id and an argument bundle to
 * z0_2.Z. Values from the fragment-scoped RewardsViewModel are copied into controller properties
 * or bound text views. The activity-scoped RewardStateViewModel only triggers a reset of the
 * scroll position. All observers use viewLifecycleOwner, so they stop when the view is destroyed.
 */
package com.selnonex.dairyqueen.features.rewards

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.app.z0_2
import com.braze.models.outgoing.BrazeProperties
import com.selnonex.dairyqueen.production.R
import databinding.FragmentRewardsBinding
import rewardsdata.Reward
import ui.AppBarOffsetListener
import ui.BaseFragment

class RewardsFragment : BaseFragment(R.layout.fragment_rewards) {

    /**
     * Scoped to this fragment, so its init-time rewards load is not repeated when only the view is
     * recreated.
     */
    private val rewardsViewModel: RewardsViewModel by viewModels()

    /**
     * Shared with the activity, so another fragment can emit rewardState and make this screen
     * scroll back to the top.
     */
    private val rewardStateViewModel: RewardStateViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = FragmentRewardsBinding.bind(view)

        // Only the reward-detail and find-location callbacks put arguments in their bundles; the
        // about and history callbacks pass empty ones.
        val rewardsController = RewardsController(object : RewardsController.RewardsListener {
            override fun onRewardsAboutClicked() {
                z0_2.Z(navController, R.id.action_bottomNavigationFragment_to_rewardsAboutFragment, bundleOf())
            }

            override fun onRewardsHistoryClicked() {
                z0_2.Z(navController, R.id.action_bottomNavigationFragment_to_rewardsHistoryFragment, bundleOf())
            }

            override fun onFindLocationClicked() {
                // Sets fromRewardDetail to true. The scan button below uses the same action with
                // an empty bundle.
                z0_2.Z(
                    navController,
                    R.id.action_global_findLocationFragment,
                    bundleOf("fromRewardDetail" to true)
                )
            }

            override fun onRewardSelected(reward: Reward) {
                z0_2.Z(
                    navController,
                    R.id.action_bottomNavigationFragment_to_rewardDetailFragment,
                    bundleOf("reward" to reward)
                )
            }
        })

        binding.rewardsRecycler.setController(rewardsController)

        binding.scanRewardsBtn.root.setOnClickListener {
            z0_2.Z(
                navController,
                R.id.action_global_findLocationFragment,
                bundleOf()
            )
        }

        binding.appbar.addOnOffsetChangedListener(AppBarOffsetListener(binding))

        rewardsViewModel.rewardsItems.observe(viewLifecycleOwner) {
            rewardsController.userRewards = it
        }

        rewardsViewModel.rewardsHistoryItems.observe(viewLifecycleOwner) {
            rewardsController.setRewardHistoryItems(it)
        }

        rewardsViewModel.cartState.observe(viewLifecycleOwner) {
            // Pairs the controller's current type with whether the cart has items, so both reach
            // the controller in one assignment; an empty cart list gives (type, false).
            rewardsController.isCartNotEmpty = Pair(rewardsController.type, it.isNotEmpty())
        }

        rewardsViewModel.rewardsUiState.observe(viewLifecycleOwner) { rewardsUiState ->
            binding.titlePoints.text = getString(R.string.rewards_banner_your_available_points)
            // Shows "0" when the emitted state is null, its profile is null or loyaltyBalance is
            // null.
            binding.points.text = rewardsUiState?.profile?.loyaltyBalance ?: "0"
        }

        rewardsViewModel.loyaltyState.observe(viewLifecycleOwner) {
            rewardsController.loyaltyState = it
        }

        rewardsViewModel.loadingState.observe(viewLifecycleOwner) {
            rewardsController.loading = it
        }
        // The emitted value is ignored: any emission expands the app bar with animation and jumps
        // the list to its first item.
        rewardStateViewModel.rewardState.observe(viewLifecycleOwner) {
            binding.appbar.setExpanded(true, true)
            binding.rewardsRecycler.scrollToPosition(0)
        }

        // Sends a "Rewards View All" Braze event with empty properties, run through BaseFragment's
        // trackEvent.
        trackEvent {
            rewardsViewModel.brazeAnalytics.track("Rewards View All", BrazeProperties())
        }
    }
}
