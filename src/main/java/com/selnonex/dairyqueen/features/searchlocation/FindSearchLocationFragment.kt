/*
 * Shows the location search as a full-screen dialog with a Compose screen, and hands on the
 * location the user picks. The Compose content gets the same SearchViewModel and NavController, so
 * picks and close requests reach this fragment only through that view model's flows. onCreate
 * collects selectedLocations and onViewCreated collects closeEvents to call dismiss(). Both
 * collectors run in the fragment's lifecycleScope, so they last until the fragment is destroyed,
 * not just its view.
 */
package com.selnonex.dairyqueen.features.searchlocation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import com.selnonex.dairyqueen.production.R
import core.AppDependency
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.searchflow.SearchViewModel
import app.searchflow.PrimarySearchLocationItem
import app.searchflow.SecondarySearchLocationItem
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

@AndroidEntryPoint
class FindSearchLocationFragment : Hilt_FindSearchLocationFragment() {
    private val searchViewModel by viewModels<SearchViewModel>()

    @Inject
    lateinit var appDependency: AppDependency

    /**
     * Gives the dialog the full-screen dialog style instead of the default dialog theme.
     */
    override fun getTheme(): Int {
        return R.style.Theme_DairyQueen_FullScreenDialog
    }

    /**
     * Hands each picked location on: a dine-in search opens the dine-in results for it; any other search returns it
     * to the screen that opened the search (fragment result "find_location_result_key"), and closeEvents closes the
     * dialog.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Launched before any view exists, so selections are handled even while the view is being
        // rebuilt.
        lifecycleScope.launch {
            searchViewModel.selectedLocations.collect { locations ->
                when (val picked = locations.firstOrNull()) {
                    // Only the first selected item is looked at, and an empty list does nothing.
                    null -> Unit
                    is PrimarySearchLocationItem -> {
                        findNavController().navigate(
                            R.id.action_dineInSearchFragment_to_dineInSearchResultsFragment,
                            bundleOf("searchLocation" to picked.searchLocation),
                        )
                        // The item is removed only after navigating, and only for primary items; a
                        // secondary item stays selected after its result is set.
                        searchViewModel.removeSearchLocation(picked)
                    }
                    is SecondarySearchLocationItem -> setFragmentResult(
                        "find_location_result_key",
                        bundleOf("arg_searched_location" to picked.searchLocation),
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Resolved once for each view creation and passed into the Compose screen, which navigates
        // with it.
        val navController: NavController = findNavController()

        return ComposeView(requireContext()).apply {
            // Disposes the composition with the view's lifecycle, so it is torn down with each
            // view and not kept until the fragment dies.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FindSearchLocationScreen(navController, searchViewModel)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        lifecycleScope.launch {
            // Each close event dismisses the dialog.
            searchViewModel.closeEvents.collect { dismiss() }
        }
    }
}
