/*
 * Renders the location search screen in the fragment's selected theme and connects its callbacks
 * to navigation and the fragment's view model. The search-location click and the navigation icon
 * both pop back with navigateUp, while picking a location navigates forward with the chosen
 * SearchLocation; events come from the view model and are handled by the fragment, then marked
 * handled on the view model.
 */
package app.dinein.search

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import app.ui2.LocationSearchUi
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.features.dinein.results.DineInSearchResultsFragment
import theme.ThemeProvider

/**
 * Content of the dine-in search results screen.
 */
@Composable
fun DineInSearchResultsComposable(fragment: DineInSearchResultsFragment, composeView: ComposeView) {
  ThemeProvider(fragment.getSelectedTheme.theme) {
    LocationSearchUi.FindLocationScreen(
      viewModel = fragment.viewModel,
      onSearchLocationClicked = { composeView.findNavController().navigateUp() },
      onLocationSelection = { searchLocation ->
        composeView.navigateTo(searchLocation)
      },
      onNavigationIconClicked = { composeView.findNavController().navigateUp() },
      eventHandler = fragment::handleEvents,
      markEventHandled = fragment.viewModel::markEventHandled
    )
  }
}

/**
 * Resolves the NavController from this ComposeView's hierarchy, so it only works while the view is
 * attached inside a navigation host.
 */
private fun ComposeView.navigateTo(searchLocation: SearchLocation) {
  val action = ActionDineInSearchResultsFragmentToFindLocationFragment(
    searchLocation = searchLocation
  )
  findNavController().navigate(action)
}
