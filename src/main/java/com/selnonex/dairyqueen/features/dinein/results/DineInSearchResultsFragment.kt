/*
 * Hosts the dine-in search results screen in a ComposeView, wiring DineInSearchResultsScreen to a
 * fragment-scoped DineInSearchResultsViewModel and the injected ThemeState. The screen reports
 * user actions through callbacks. Back goes to the activity's back dispatcher. Dine-in, pickup and
 * default-restaurant changes each pass the restaurant id straight to the matching view model
 * method.
 */
package com.selnonex.dairyqueen.features.dinein.results

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.dinein.search.DineInSearchResultsViewModel
import app.featureflags.FeatureFlagRepository
import theme.ThemeState
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class DineInSearchResultsFragment : Hilt_DineInSearchResultsFragment()  {

    @Inject
    lateinit var featureFlagRepository: FeatureFlagRepository

    @Inject
    lateinit var themeState: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = themeState

    /**
     * viewModels() creates this lazily on first read. It is kept for the fragment's lifetime,
     * across configuration changes.
     */
    private val viewModel: DineInSearchResultsViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnDetachedFromWindowOrReleasedFromPool)
        setContent {
            DineInSearchResultsScreen(
                viewModel = viewModel,
                themeState = themeState,
                onBackClick = { requireActivity().onBackPressedDispatcher.onBackPressed() },
                onDineInClick = { viewModel.launchDineIn(restaurantId = it) },
                onPickupClick = { viewModel.launchPickUp(restaurantId = it) },
                onDefaultRestaurantIdChange = { viewModel.setNewDefaultRestaurantId(restaurantId = it) },
            )
        }
    }
}
