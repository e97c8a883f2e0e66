/*
 * Hosts the rewards tab as a Compose screen. The view model and the injected theme feed
 * RewardsScreen, and a set of callbacks sends the user's taps back here to navigate. Events from
 * the view model come back through handleEvents, which navigates for detail events and then
 * consumes each one. Once the view exists, a guest with no profile is sent to the guest screen. A
 * fragment result listener then turns an applied reward into either the redeemed screen or the
 * add-to-order screen.
 */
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
import androidx.navigation.NavOptions
import com.selnonex.dairyqueen.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import rewards.RewardsScreen
import app.rewards.RewardsScreenActions
import app.rewards.RewardsViewModel
import app.rewards.Labeled
import app.rewards.RewardsToDetailAction
import app.rewards.ViewRewardDetail
import app.di2.ActionGlobalFindLocationNavigation
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import theme.ThemeState

@AndroidEntryPoint
class RewardsFragment : HiltBaseFragment(15) {

    @Inject
    lateinit var themeState: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState
    /**
     * Scoped to this fragment, so the screen, the callbacks and the event handler all share one
     * instance.
     */
    private val viewModel by viewModels<RewardsViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Only selectReward goes straight to the view model; every other callback is a method of
        // this fragment, so all navigation stays here with the nav controller.
        val actions = RewardsScreenActions(
            viewScan = ::viewScan,
            viewFindLocation = ::viewFindLocation,
            viewRewardsHistory = ::viewRewardsHistory,
            viewAboutRewards = ::viewAboutRewards,
            selectReward = viewModel::selectReward,
            handleEvents = ::handleEvents
        )

        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent { RewardsScreen(viewModel, themeState, actions) }
        }
    }

    private fun viewScan() = findNavController().navigate(
        resId = R.id.action_rewards_to_oneCodeFragment
    )

    private fun viewFindLocation() = findNavController().navigate(
        ActionGlobalFindLocationNavigation(FindLocationMapSearchType.RewardDetail, true)
    )

    private fun viewRewardsHistory() = findNavController().navigate(
        resId = R.id.action_rewards_to_rewardsHistoryFragment
    )

    private fun viewAboutRewards() = findNavController().navigate(
        resId = R.id.action_rewards_to_aboutRewardsFragment
    )

    /**
     * A reward's detail event opens that reward's detail; every event then goes back to the view
     * model, which drops it from the queue.
     */
    private fun handleEvents(event: Labeled) {
        if (event is ViewRewardDetail) {
            findNavController().navigate(RewardsToDetailAction(event.reward))
        }
        viewModel.consumeEvent(event)
    }

    /**
     * The guest check runs before the listener is registered. Popping up to rewardsFragment
     * inclusively removes this screen from the back stack, so going back from the guest screen
     * does not return here.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A guest (no user held) gets the guest rewards screen in this tab's place; it pops itself once a fan signs in.
        if (viewModel.userProfile.value == null) findNavController().navigate(R.id.rewardsGuestFragment, null,
            NavOptions.Builder().setPopUpTo(R.id.rewardsFragment, true).build())

        // The sender must set its result under this same key; the listener is tied to this
        // fragment's lifecycle.
        setFragmentResultListener("REWARD_APPLIED_KEY") { _, result ->
            with(result) {
                // A result without this flag reads it as false, so it takes the add-to-order path.
                val isPending = getBoolean(REWARD_PENDING_KEY)
                with(findNavController()) {
                    if (isPending) navigate(
                        resId = R.id.action_rewards_to_rewardRedeemedFragment,
                        args = Bundle().apply {
                            putString(ARG_REWARD_NAME, result.getString(REWARD_NAME_KEY))
                            putString(ARG_REWARD_OFFER_NAME, result.getString(REWARD_OFFER_NAME_KEY))
                        }
                    ) else navigate(
                        resId = R.id.action_rewards_to_addToOrderFragment,
                        args = Bundle().apply {
                            // Fixed to true on this path. The mid and product are copied from the
                            // result, and either comes out null if the sender left it out.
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
