/*
 * Hosts the Compose filter screen for the location search and returns the chosen filters to the
 * screen that opened it. The screen content gets this fragment, so its actions can call
 * handleShowLocations. That call reads the current selection from FilterViewModel's state and
 * stores it as the "AppliedFilters" result under "filters", then navigates up.
 */
package com.selnonex.dairyqueen.features.findalocation.filter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.g3_2
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import theme.LocalThemeState
import theme.ThemeState
import findlocation.FilterFragmentLambda
import findlocation.FilterViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import app.results.FragmentResults
import app.ui.deals.BundleFactory
import app.ui.deals.NavControllerFinder

@AndroidEntryPoint
class FindLocationFilterFragment : Hilt_FindLocationFilterFragment() {

    /**
     * Scoped to this fragment, so the selected filters last as long as the fragment does.
     */
    val viewModel by viewModels<FilterViewModel>()

    @Inject
    lateinit var injectedFactory: ThemeState

    /** The injected theme, under the name the screen's content reads. */
    val getSelectedTheme: ThemeState
        get() = injectedFactory

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setViewCompositionStrategy(g3_2.a)
            setContent {
                CompositionLocalProvider(
                    LocalThemeState provides injectedFactory
                ) {
                    // The lambda is built with this fragment and then invoked as the screen's
                    // content.
                    FilterFragmentLambda(this@FindLocationFilterFragment)()
                }
            }
        }
    }

    /** Hands the selected filters back to the map and leaves (the screen's back and show-locations actions). */
    fun handleShowLocations() {
        returnAppliedFilters()
    }

    companion object {
        /**
         * Returns the user-selected filters from this fragment.
         */
        fun FindLocationFilterFragment.returnAppliedFilters() {
            val selectedFilters = viewModel.state.value.selectedFilters

            // The result is stored before navigating up, so it is already waiting when the
            // previous screen's listener becomes active.
            FragmentResults.setFragmentResult(
                BundleFactory.bundleOf("filters" to selectedFilters),
                this,
                "AppliedFilters"
            )
            NavControllerFinder.findNavController(this).navigateUp()
        }
    }
}
