package com.selnonex.dairyqueen.features.rewards.list

import app.navigation.HiltBaseFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rewards.RewardsScreen
import app.rewards.RewardsScreenActions
import app.rewards.RewardsViewModel
import theme.ThemeState

/**
 * Hilt injects themeState before onCreateView runs, so the lateinit field is already set when the
 * composition reads it.
 */
@AndroidEntryPoint
class RewardsFragment : HiltBaseFragment(15) {

    @Inject
    lateinit var themeState: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState
    private val viewModel by viewModels<RewardsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Navigation callbacks stay in the fragment because they need its NavController. Only
        // reward selection goes straight to the view model.
        val actions = RewardsScreenActions(
            onViewScan = ::viewScan,
            onViewFindLocation = ::viewFindLocation,
            onViewRewardsHistory = ::viewRewardsHistory,
            onViewAboutRewards = ::viewAboutRewards,
            onSelectReward = viewModel::selectReward,
            onHandleEvents = ::handleEvents
        )

        // The whole screen is Compose, so the inflater and container are not used.
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent { RewardsScreen(viewModel, themeState, actions) }
        }
    }

    private fun viewScan() = findNavController().navigate(
        destinationId = R.id.action_rewards_to_oneCodeFragment
    )

    private fun viewFindLocation() = findNavController().navigateToLocations()

    private fun viewRewardsHistory() = findNavController().navigate(
        destinationId = R.id.action_rewards_to_rewardsHistoryFragment
    )

    private fun viewAboutRewards() = findNavController().navigate(
        destinationId = R.id.action_rewards_to_aboutRewardsFragment
    )

    /**
     * Each Event kind opens exactly one detail destination, and its payload goes into the args
     * bundle.
     */
    private fun handleEvents(event: RewardsViewModel.Event) {
        when (event) {
            is OfferDetail -> viewOfferDetail(event)
            is ProductDetail -> viewProductDetail(event)
            is RewardDetail -> viewRewardDetail(event)
        }
    }

    private fun viewOfferDetail(event: OfferDetail) = findNavController().navigate(
        destinationId = R.id.action_rewards_to_offerDetailFragment,
        args = Bundle().apply {
            // Offer details are passed under ARG_REWARD, not under a separate offer key.
            putParcelable(ARG_REWARD, event.item)
        }
    )

    private fun viewProductDetail(event: ProductDetail) = findNavController().navigate(
        destinationId = R.id.action_rewards_to_productDetailFragment,
        args = Bundle().apply {
            putParcelable(ARG_PRODUCT, event.item)
        }
    )

    private fun viewRewardDetail(event: RewardDetail) = findNavController().navigate(
        destinationId = R.id.action_rewards_to_rewardDetailFragment,
        args = Bundle().apply {
            putParcelable(ARG_REWARD, event.reward.copy(enabled = event.depositRequired))
        }
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Results sent under REWARD_APPLIED_KEY arrive once this fragment is at least started. A
        // pending reward opens the redeemed screen. Anything else opens add-to-order.
        setFragmentResultListener("REWARD_APPLIED_KEY") { _, result ->
            with(result) {
                val isPending = getBoolean(REWARD_PENDING_KEY)
                with(findNavController()) {
                    if (isPending) navigate(
                        destinationId = R.id.action_rewards_to_rewardRedeemedFragment,
                        args = Bundle().apply {
                            // Missing name keys give null strings, which are passed on unchanged.
                            putString(ARG_REWARD_NAME, result.getString(REWARD_NAME_KEY))
                            putString(ARG_REWARD_OFFER_NAME, result.getString(REWARD_OFFER_NAME_KEY))
                        }
                    ) else navigate(
                        destinationId = R.id.action_rewards_to_addToOrderFragment,
                        args = Bundle().apply {
                            // ARG_APPLIED is always true on this path. The mid and product are
                            // copied from the result as they are, even if null.
                            putBoolean(ARG_APPLIED, true)
                            putString(ARG_MID, result.getString(REWARD_MID_KEY))
                            putParcelable(ARG_PRODUCT, result.getParcelable(REWARD_PRODUCT_KEY))
                        }
                    )
                }
            }
        }
    }
}
