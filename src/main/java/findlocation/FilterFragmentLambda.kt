/*
 * Wraps the location filter screen in the fragment's selected theme when invoked from composition.
 * It reads the fragment's view model and wires fragment and view-model methods into the screen's
 * actions. The view model serves both as the screen's state source and as a target of its
 * callbacks.
 */
package findlocation

import androidx.compose.runtime.Composable

import theme.ThemeProvider

open class FilterFragmentLambda(
    private val fragment:
        com.selnonex.dairyqueen.features.findalocation.filter.FindLocationFilterFragment,
) {
    @Composable
    operator fun invoke() {
        ThemeProvider(theme = fragment.getSelectedTheme.theme) {
            val viewModel =
                fragment.viewModel
            // The actions are passed by position, so their order must match the
            // FindLocationFilterActions constructor. The first and third both pass
            // fragment::handleShowLocations.
            FindLocationFilterScreen.FilterScreen(
                viewModel = viewModel,
                actions =
                    FindLocationFilterActions(
                        fragment::handleShowLocations,
                        viewModel::clearAllFilters,
                        fragment::handleShowLocations,
                        viewModel::toggleAmenitySelection,
                    ),
            )
        }
    }
}
