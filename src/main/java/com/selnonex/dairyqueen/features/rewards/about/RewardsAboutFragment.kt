package com.selnonex.dairyqueen.features.rewards.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.di2.ActionGlobalFindLocationNavigation
import app.navigation.HiltBaseFragment
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapSearchType
import com.selnonex.dairyqueen.production.R
import rewards.about.AboutRewardsContent
import rewards.about.AboutRewardsViewModel
import theme.ThemeState

/**
 * Renders AboutRewardsContent in a ComposeView. requireContext() throws if the view is created
 * while the fragment is detached.
 */
class RewardsAboutFragment : HiltBaseFragment(12) {
    lateinit var isReverseUpsell: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = isReverseUpsell
    val viewModel: AboutRewardsViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val view = ComposeView(context)
        view.setContent {
            AboutRewardsContent(this@RewardsAboutFragment)()
        }
        return view
    }

    /** The view model's delegate, as the screen's content reads it. */
    val viewModelDelegate: Lazy<AboutRewardsViewModel>
        get() = lazyOf(viewModel)

    /** Close: leaves the screen as the system back button does. */
    fun onClosePressed() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Order now: to the home screen, where an order starts. */
    fun onOrderNowClick() {
        findNavController().navigate(R.id.action_global_dashboardFragment)
    }

    /** View all: back to the rewards list this screen was opened from. */
    fun onViewAllClick() {
        requireActivity().onBackPressedDispatcher.onBackPressed()
    }

    /** Find a location: the restaurant finder, searching for a reward, pickup first. */
    fun onFindLocationClick() {
        findNavController().navigate(ActionGlobalFindLocationNavigation(FindLocationMapSearchType.RewardDetail, true))
    }

    /** FAQ: the rewards questions page in the browser. */
    fun onFaqClick() {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(viewModel.faqUrl)))
    }
}
