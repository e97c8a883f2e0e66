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
        setFragmentResultListener("CART_CREATED_KEY") { _, _ ->
            viewModel.onCartCreated()
        }
        // Runs on every view creation, including a return from the back stack, not just once per
        // fragment.
        viewModel.load()
    }
}
