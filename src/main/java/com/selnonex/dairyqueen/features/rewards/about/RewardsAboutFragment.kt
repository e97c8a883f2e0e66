package com.selnonex.dairyqueen.features.rewards.about

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import app.navigation.HiltBaseFragment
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
            AboutRewardsContent(this@RewardsAboutFragment)
        }
        return view
    }
}
