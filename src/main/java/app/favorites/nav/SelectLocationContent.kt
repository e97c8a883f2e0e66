package app.favorites.nav

import androidx.compose.runtime.Composable

import androidx.navigation.NavController
import app.theme.AppTheme

import com.selnonex.dairyqueen.features.signupv2.selectlocation.SelectFavoriteLocationFragment


/**
 * Renders the favorite-location screen inside the fragment's selected theme.
 */
class SelectLocationContent(private val fragment: SelectFavoriteLocationFragment, private val state: NavController) {
    @Composable
    operator fun invoke() {
        // getSelectedTheme is lateinit and throws when read before it is set
        AppTheme(fragment.getSelectedTheme.theme) {
            // The close, back and skip callbacks each capture the same state.
            SelectFavoriteLocationScreen(
                fragment.viewModel,
                fragment.viewModel::selectLocation,
                { fragment.onClose(state) },
                { onBack(state) },
                { onSkip(state) },
                fragment::requestLocationPermissions,
            )
        }
    }

    /** Back leaves the picker without a choice. */
    private fun onBack(navController: NavController) {
        navController.popBackStack()
    }

    /** A tap on the search bar opens the location search dialog; its pick comes back as "find_location_result_key". */
    private fun onSkip(navController: NavController) {
        navController.navigate(SelectFavoriteToSearchArgs())
    }
}
