/*
 * Collects NearbyLocationsViewModel's state as Compose state, so each emission recomposes the
 * screen. From that one snapshot it derives the search bar state and the body content, then packs
 * both with the texts and click handlers into a SelectFavoriteLocationScreenState, which
 * SelectFavoriteLocationScaffold draws inside AppTheme. Click handlers run outside composition, so
 * they reach the hosting fragment through the Compose view at click time. They show messages
 * through a remembered snackbar state and coroutine scope.
 */
package com.selnonex.dairyqueen.features.mydq.editfavoritelocation

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.stringResource
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import app.analytics3.AnalyticsTracker
import app.compose.ui.NoResultsLocationState
import app.compose.ui.ResultsWithLocationState
import app.compose.ui.SearchMapCameraUtils.buildSearchBarState
import app.favoritelocation.LocationErrorState
import app.favoritelocation.LocationsFound
import app.favoritelocation.LocationsInitial
import app.favoritelocation.NearbyLocationsViewModel
import app.favorites.nav.NoResults
import app.favorites.nav.RequestLocation
import app.favorites.nav.Results
import app.favorites.nav.SelectFavoriteLocationScaffold
import app.favorites.nav.SelectFavoriteLocationScreenState
import app.theme.AppTheme
import app.ui2.DashboardComponents
import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.launch
import app.permissions.PermissionRequest
import theme.ThemeState

/**
 * The edit-favorite-location screen of EditFavoriteLocationFragment, drawn as the favorite-location picker over the
 * nearby search (NearbyLocationsViewModel): the search bar opens the location search (its pick comes back to the
 * fragment as "find_location_result_key"), a card becomes the favorite, and Select location hands the restaurant to
 * the edit profile screen ("EditFavoriteLocation", "FavoriteLocationId": EditProfileScreenFragment's listener) and
 * goes back; without a pick it asks for one. Turn on my location asks for fine location.
 */
@Composable
fun EditLocationNavHost(
    navController: NavController,
    analytics: AnalyticsTracker,
    themeState: ThemeState,
    viewModel: NearbyLocationsViewModel,
) {
    // Kept so that the click handlers can look up EditFavoriteLocationFragment with
    // FragmentManager.findFragment when they run.
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    // Remembered so the same snackbar host survives recomposition; a new one on each pass would
    // drop a snackbar that is showing.
    val snackbarState = remember { SnackbarHostState() }
    val state = viewModel.state.collectAsState().value
    // These texts are resolved here because stringResource only works during composition, while
    // the save handler that shows them runs later, from a click.
    val pleaseSelect = stringResource(R.string.edit_profile_please_select_location)
    val dismiss = stringResource(R.string.widget_dismiss).uppercase()
    val locations = state.locationsState
    // Null for every other locations state, which sends both branches below away from the results.
    val found = locations as? LocationsFound
    // The search bar reads the searched address; the restaurants' list state comes from the nearby search
    val searchState = if (found != null) {
        // The list holds the available restaurants first, followed by the unavailable ones.
        ResultsWithLocationState(state.searchLocation, true, false, found.availableRestaurants + found.unavailableRestaurants, null)
    } else {
        NoResultsLocationState(state.searchLocation, locations != LocationErrorState, false)
    }
    // Branches are tried in order, so found restaurants always win. For example, with no searched
    // address and LocationsInitial the location request shows, but after a searched address that
    // finds nothing NoResults shows, even without the permission.
    val content = when {
        found != null -> Results(found.availableRestaurants, found.unavailableRestaurants, state.favoriteLocation?.locationId,
            viewModel::restaurantSelectAsFavorite)
        state.searchLocation == null && (locations == LocationErrorState || locations == LocationsInitial || !viewModel.userLocationService.hasFineLocationPermission()) ->
            RequestLocation(
                stringResource(R.string.find_location_your_location_is_not_shared_search_by_your_city_state_or_zip_code_to_find_a_dairy_queen_near_you),
                stringResource(R.string.find_location_turn_on_my_location).uppercase(),
            ) {
                // Looked up at tap time, so the Compose view must still be inside that fragment
                // when the button is pressed.
                val fragment = FragmentManager.findFragment<EditFavoriteLocationFragment>(view)
                val request = PermissionRequest()
                request.permissions = arrayOf("android.permission.ACCESS_FINE_LOCATION")
                // The context is null once the fragment is detached, which leaves these dialog
                // texts null.
                request.rationale = fragment.context?.getString(R.string.find_location_location_services_unavailable_rationale)
                request.positiveButtonText = fragment.context?.getString(R.string.widget_settings)
                request.negativeButtonText = fragment.context?.getString(R.string.widget_cancel)
                DashboardComponents.requestPermissions(fragment, request)
            }
        else -> NoResults(
            stringResource(R.string.find_location_no_locations_found).uppercase(),
            stringResource(R.string.find_location_there_are_no_nearby_dq_stores),
        )
    }
    // isLoading is always false here, so this screen never asks the scaffold for a loading state.
    val screenState = SelectFavoriteLocationScreenState(
        isLoading = false,
        snackbarState = snackbarState,
        backContentDesc = stringResource(R.string.toolbar_back),
        headerText = stringResource(R.string.select_location_your_dq_location),
        headerSubText = stringResource(R.string.sign_up_choose_your_favorite_location),
        searchBarState = buildSearchBarState(searchState) {
            // The search's route argument (FindSearchLocationRoute.searchOrigin): a plain address search
            navController.navigate(
                R.id.action_editFavoriteLocationFragment_to_findSearchLocationFragment,
                bundleOf("searchOrigin" to SearchOrigin.DEFAULT),
            )
        },
        locationContent = content,
        saveButtonText = stringResource(R.string.edit_profile_select_location).uppercase(),
        onSaveButtonClick = {
            val restaurant = viewModel.selectedRestaurant
            if (restaurant == null) {
                // Launched on the remembered scope because showSnackbar suspends until the
                // snackbar is dismissed or times out.
                scope.launch { snackbarState.showSnackbar(message = pleaseSelect, actionLabel = dismiss) }
            } else {
                // The result is set on the parent fragment manager before the pop, so it is
                // already stored for the edit profile screen's listener when that screen returns.
                FragmentManager.findFragment<EditFavoriteLocationFragment>(view).parentFragmentManager
                    .setFragmentResult("EditFavoriteLocation", bundleOf("FavoriteLocationId" to restaurant))
                navController.popBackStack()
            }
        },
        onBackClicked = { navController.popBackStack() },
    )
    AppTheme(themeState.theme) {
        SelectFavoriteLocationScaffold(screenState)
    }
}
