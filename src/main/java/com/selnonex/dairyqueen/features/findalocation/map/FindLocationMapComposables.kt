/*
 * Builds the find-a-location map screen from the view model's state and hands it to a shared
 * results container. The results state first goes through noResultsWhenEmpty. That one value then
 * drives the filter badge, the camera update and the search bar, and it decides between a
 * no-results panel and a restaurant list. The search type sets the title and whether a filter
 * action appears. ConfirmLocationChangeDialog runs alongside, reacting to the view model's pending
 * events with the same content state the container shows.
 */
package com.selnonex.dairyqueen.features.findalocation.map

import android.content.Context
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import app.compose2.SingleFlightRunner
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.compose3.AppBarAction
import com.google.maps.android.compose.rememberCameraPositionState
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.toImmutableList
import app.compose.ui.IconTextButton
import app.compose.ui.NoResultsButtonState
import app.compose.ui.NoResultsHeadingState
import app.compose.ui.NoResultsLocationState
import app.compose.ui.NoResultsState
import app.compose.ui.SearchLocationState
import app.compose.ui.ResultsState
import app.compose.ui.ResultsWithLocationState
import app.compose.ui.RestaurantSearchResultsContentState
import app.compose.ui.ScreenContainer
import app.compose.ui.SearchMapCameraUtils
import app.compose.ui.SearchResultsFilterAction
import theme.LocalAppColors
import java.util.Locale

@Composable
fun FindLocationMapContent(
    viewModel: FindLocationMapViewModel,
    content: Boolean,
    onNavigateBack: () -> Unit,
    onClickFilterAction: () -> Unit,
    onClickSearchBar: () -> Unit,
    onEnableLocationPermissionsClick: () -> Unit,
    onClickRestaurantDetails: (RestaurantDisplayModel) -> Unit,
    onLocationSelected: (Boolean) -> Unit,
    onHandleMissingItems: (List<String>) -> Unit,
    onConfirmLocationChange: (RestaurantDisplayModel) -> Unit
) {
    val context = LocalContext.current
    // The collected state is narrowed here, so every later step sees either a no-results state or
    // a non-empty result list.
    val OnClickDetailsAction = noResultsWhenEmpty(viewModel.uiState.collectAsStateWithLifecycle().value)
    val FieldEntry by viewModel.loading.collectAsStateWithLifecycle()
    val searchType = viewModel.searchType

    // A when expression over the sealed search type must cover every subtype, so adding a type
    // forces a new title branch here; Default and DealDetail share one title.
    val displayText = when (searchType) {
        FindLocationMapSearchType.Default, FindLocationMapSearchType.DealDetail -> stringResource(R.string.find_location_select_a_location)
        FindLocationMapSearchType.MyDq -> stringResource(R.string.find_location_find_a_dq_location)
        FindLocationMapSearchType.RewardDetail -> stringResource(R.string.find_location_find_participating_location)
    }

    val email = AppBarAction(
        icon = painterResource(R.drawable.ic_close),
        contentDescription = stringResource(R.string.toolbar_close),
        onInvoke = onNavigateBack,
        enabled = true
    )

    // Only the MyDq flow gets a filter button; for every other type filterAction stays null.
    val locationTag = if (searchType is FindLocationMapSearchType.MyDq) {
        SearchResultsFilterAction(
            appBarAction = AppBarAction(
                icon = painterResource(R.drawable.img_menu_filter),
                contentDescription = stringResource(R.string.find_location_filter),
                onInvoke = onClickFilterAction,
                enabled = true
            ),
            showFilterBadge = OnClickDetailsAction.isAvailable
        )
    } else {
        null
    }

    // The camera state is remembered across recompositions, and the camera update is rebuilt from
    // it and the current state on each pass.
    val nearestLocationManager = rememberCameraPositionState()
    val pendingSearchHorizontal = SearchMapCameraUtils.buildCameraUpdate(OnClickDetailsAction, nearestLocationManager)

    // All four fields hang on one test: whether location is shared or a location was searched.
    // With permissions off and no search location, the panel has no icon or heading, asks for a
    // city, state or zip search, and shows a turn-on-my-location button. If either is true, it
    // shows the pin, the no-locations heading and the no-nearby-stores text, with no button.
    val residual = when (val state = OnClickDetailsAction) {
        is NoResultsLocationState -> {
            NoResultsState(
                icon = if (state.locationPermissionsEnabled || state.searchLocation != null) {
                    R.drawable.ic_pin
                } else {
                    null
                },
                headingState = if (state.locationPermissionsEnabled || state.searchLocation != null) {
                    NoResultsHeadingState(
                        heading = stringResource(R.string.find_location_no_locations_found),
                        headingColor = LocalAppColors.current.headingText
                    )
                } else {
                    null
                },
                subheading = if (state.locationPermissionsEnabled || state.searchLocation != null) {
                    stringResource(R.string.find_location_there_are_no_nearby_dq_stores)
                } else {
                    stringResource(R.string.find_location_your_location_is_not_shared_search_by_your_city_state_or_zip_code_to_find_a_dairy_queen_near_you)
                },
                buttonState = if (state.locationPermissionsEnabled || state.searchLocation != null) {
                    null
                } else {
                    NoResultsButtonState(
                        stringResource(R.string.find_location_turn_on_my_location),
                        onEnableLocationPermissionsClick,
                        IconTextButton()
                    )
                }
            )
        }
        else -> {
            // The cast holds because noResultsWhenEmpty returns only a NoResultsLocationState or
            // the ResultsWithLocationState it was given, whose list is non-empty here.
            ResultsState(
                heading = null,
                restaurantSearchResults = (state as ResultsWithLocationState).restaurants.toImmutableList(),
                highlightedRestaurant = state.highlightedRestaurant,
                onHighlightRestaurant = viewModel::onHighlightRestaurant,
                onSelectLocation = viewModel::onSelectLocation,
                onClickDetails = onClickRestaurantDetails,
                moreResultsSection = null
            )
        }
    }

    val result = RestaurantSearchResultsContentState(
        isToolbarHidden = content,
        title = displayText,
        navigationAction = email,
        filterAction = locationTag,
        showLoading = FieldEntry,
        mapCameraPositionState = pendingSearchHorizontal,
        resultsState = residual,
        showSearchWithLocation = SearchMapCameraUtils.isSearchBarVisible(OnClickDetailsAction),
        onClickSearchWithCurrentLocation = viewModel::searchWithUserLocation,
        searchBarState = SearchMapCameraUtils.buildSearchBarState(OnClickDetailsAction, onClickSearchBar),
        snackbarHostState = SingleFlightRunner()
    )

    // Gets the assembled content state plus the caller's callbacks for location choice, missing
    // items and location change.
    ConfirmLocationChangeDialog(
        handleViewModel = viewModel,
        content = result,
        context = context,
        location = onLocationSelected,
        ingredientStatus = onHandleMissingItems,
        restaurantDisplayModel = onConfirmLocationChange
    )

    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        ScreenContainer(result)
    }
}

/**
 * Each time the pending events value changes, LaunchedEffect cancels any run still working on the
 * older value and starts FieldClickHandlerJob with the new one.
 */
@Composable
internal fun ConfirmLocationChangeDialog(
    handleViewModel: FindLocationMapViewModel,
    content: RestaurantSearchResultsContentState,
    context: Context,
    location: (Boolean) -> Unit,
    ingredientStatus: (List<String>) -> Unit,
    restaurantDisplayModel: (RestaurantDisplayModel) -> Unit
) {
    val pendingEvents by handleViewModel.pendingEvents.collectAsStateWithLifecycle()
    // Locale.ROOT keeps the label's casing independent of the device locale's case rules.
    val dismiss = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)
    LaunchedEffect(pendingEvents) {
        FieldClickHandlerJob(
            pendingEvents = pendingEvents,
            content = content,
            context = context,
            dismiss = dismiss,
            state = handleViewModel,
            onLocationSelected = location,
            onHandleMissingItems = ingredientStatus,
            onConfirmLocationChange = restaurantDisplayModel
        )
    }
}

/**
 * The map's state as the compiled search-result transform (FindLocationSearchResultLambda) gives it: a search that
 * found no restaurant, or none yet, is the no-results state (its heading, or the prompt to search or share location).
 */
private fun noResultsWhenEmpty(state: ResultsWithLocationState): SearchLocationState =
    if (state.restaurants.isEmpty()) {
        // Search location, permission flag and filter flag carry over; the first two pick the
        // panel's wording in FindLocationMapContent.
        NoResultsLocationState(state.searchLocation, state.locationPermissionsEnabled, state.areFiltersApplied)
    } else {
        state
    }
