package com.selnonex.dairyqueen.features.rewards.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import app.navigation.HiltBaseFragment
import app.di2.ActivityViewStates
import app.compose3.ItemListener
import app.compose3.TwoButtonBottomSheet
import app.di2.ActionGlobalFindLocationNavigation
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.rewards.ui.Event
import app.rewards.ui.RewardAlreadyApplied
import app.rewards.ui.RewardApplied
import app.rewards.ui.RewardAppliedNoCart
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.production.R
import app.rewards.ui.rewardsDetailContent
import app.rewards.ui.RewardsDetailViewModel
import theme.ThemeState
import util.FragmentManagerHelper

class RewardsDetailFragment : HiltBaseFragment(14) {
    lateinit var rewardsRepository: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = rewardsRepository

    val viewModel: RewardsDetailViewModel by viewModels()
    val detailViewModel: ActivityViewStates by activityViewModels()

    val fragmentManagerHelper = FragmentManagerHelper(8)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val fragmentManager = parentFragmentManager
        // Attached in onCreate, so the helper is bound to the parent manager before any view
        // exists.
        fragmentManagerHelper.attach(fragmentManager)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val composeView = ComposeView(context)
        composeView.setViewCompositionStrategy(g3_2.a)
        composeView.setContent {
            rewardsDetailContent(this@RewardsDetailFragment, composeView)()
        }
        return composeView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The key must match the one the sender uses. Registering in onViewCreated re-registers
        // the listener for each new view.
        setFragmentResultListener("CART_CREATED_KEY") { _, bundle ->
            // Only a cart made for this reward applies it (a store picked from the Order tab leaves false).
            if (bundle.getBoolean("IS_CART_CREATED_BUNDLE_KEY")) viewModel.onCartCreated()
        }
        // Runs on every view creation, including a return from the back stack, not just once per
        // fragment.
        viewModel.load()
    }

    /**
     * One queued event of the screen: a reward applied to the cart offers the menu, a reward that
     * would replace the applied one asks first, and without a cart the fan picks a restaurant (the
     * cart it creates comes back under CART_CREATED_KEY). Every event then goes back to the view
     * model, which drops it from the queue.
     */
    fun handleEvents(event: Event) {
        when (event) {
            is RewardApplied -> showSheet(
                R.string.rewards_make_sure_to_add_an_eligible_item_to_your_bag,
                R.string.rewards_weve_applied_your_reward,
                R.string.rewards_go_to_menu,
                R.string.widget_dismiss,
            ) { navigateToMenu() }
            is RewardAlreadyApplied -> showSheet(
                R.string.rewards_replace_your_discount,
                R.string.rewards_you_already_have_a_reward,
                R.string.rewards_replace,
                R.string.widget_cancel,
            ) { viewModel.replaceUserReward(event.reward) }
            is RewardAppliedNoCart -> findNavController().navigate(
                ActionGlobalFindLocationNavigation(FindLocationMapSearchType.RewardDetail, true)
            )
        }
        viewModel.onEventHandled(event)
    }

    /** The menu, after a reward was applied. */
    fun navigateToMenu() {
        findNavController().navigate(R.id.menuCategoriesFragment)
    }

    /** Both reward sheets: [onPrimary] runs on the primary button; either button closes the sheet. */
    private fun showSheet(title: Int, subTitle: Int, primary: Int, secondary: Int, onPrimary: () -> Unit) {
        val sheet = TwoButtonBottomSheet(object : ItemListener {
            override fun onEdit(twoButtonBottomSheet: TwoButtonBottomSheet) {
                onPrimary()
                twoButtonBottomSheet.l()
            }

            override fun onDelete(twoButtonBottomSheet: TwoButtonBottomSheet) {
                twoButtonBottomSheet.l()
            }
        }, getSelectedTheme.theme)
        sheet.arguments = bundleOf(
            "titleKey" to getString(title),
            "subTitleKey" to getString(subTitle),
            "primaryButtonKey" to getString(primary),
            "secondaryButtonKey" to getString(secondary),
        )
        sheet.show(childFragmentManager, "ComposeTwoButtonBottomSheet")
    }
}
