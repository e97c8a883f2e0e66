/*
 * Renders the dine-in location search screen from a DineInSearchResultsViewModel and packs two
 * floats into one Long. FindLocationScreen reads the view state, loading flag and pending events,
 * turns them into one RestaurantSearchResultsContentState and hands it to ScreenContainer.
 * Selection, highlighting and search clicks go straight back to view-model methods, and back,
 * details and search-bar clicks go to the caller's lambdas. Error events show a snackbar and are
 * marked handled, and then every pending event is passed to handleEvents.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.compose.ui.ButtonState
import app.compose.ui.ButtonStyle
import app.compose.ui.MoreResultsSection
import app.compose.ui.NoResultsButtonState
import app.compose.ui.NoResultsHeadingState
import app.compose.ui.NoResultsLocationState
import app.compose.ui.NoResultsState
import app.compose.ui.ResultsState
import app.compose.ui.ResultsWithLocationState
import app.compose.ui.RestaurantSearchResultsContentState
import app.compose.ui.ScreenContainer
import app.compose.ui.buildCameraUpdate
import app.compose.ui.buildSearchBarState
import app.compose.ui.isSearchBarVisible
import app.compose2.SingleFlightRunner
import app.compose3.AppBarAction
import app.dinein.search.DineInSearchResultsViewModel
import app.compose.ui.MapCameraPositionState
import app.ui.deals.asSafeCollection
import app.ui.deals.collectStateFlowWithLifecycle
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import com.selnonex.dairyqueen.production.R
import theme.DqColorScheme
import theme.ShapesLocal

@Composable fun FindLocationScreen(viewModel: DineInSearchResultsViewModel, onBackClick: () -> Unit, onClickDetails: (RestaurantDisplayModel) -> Unit, onClickSearchBar: () -> Unit, handleEvents: (List<DineInSearchResultsViewModel.Event>) -> Unit, markEventHandled: (DineInSearchResultsViewModel.Event) -> Unit, ) {
  // These are delegated reads of three view-model flows, so a new value from any of them
  // recomposes the screen.
  val state by viewModel.viewState.collectStateFlowWithLifecycle()
  val loading by viewModel.loading.collectStateFlowWithLifecycle()
  val events by viewModel.events.collectStateFlowWithLifecycle()
  val onHighlightRestaurant: (RestaurantDisplayModel) -> Unit = viewModel::onHighlightRestaurant
  val onSelectLocation: (RestaurantDisplayModel) -> Unit = viewModel::onSelectLocation
  val onClickSearchWithCurrentLocation: () -> Unit = viewModel::onClickSearchWithCurrentLocation
  val onClickSearchPickup: () -> Unit = viewModel::onClickSearchPickup
  // rememberSaveable with this Saver keeps the camera position across configuration changes, and
  // buildCameraUpdate derives the camera update from it and the current view state.
  val cameraPositionState = rememberSaveable(saver = MapCameraPositionState.Saver) { MapCameraPositionState() }
  val mapCameraPositionState = buildCameraUpdate(state, cameraPositionState)
  val title = stringResource(R.string.find_location_select_a_location)
  val selectNavigationAction = AppBarAction(text = stringResource(R.string.widget_close), icon = painterResource(R.drawable.ic_close), onInvoke = onBackClick, enabled = true)
  // Rebinding state inside the when creates a local val that can be smart-cast to
  // ResultsWithLocationState in the else branch, which the delegated property cannot be.
  val defaultResultsState = when (val state = state) {
    // Any state other than ResultsWithLocationState gets the no-results layout, whose button
    // starts a pickup search. The heading color cast expects ShapesLocal to supply a
    // DqColorScheme.
    !is ResultsWithLocationState ->
NoResultsState(
  noResultsHeadingState = NoResultsHeadingState(heading = stringResource(R.string.dine_in_results_no_dine_in_locations_found), headingColor = (ShapesLocal.current as DqColorScheme).textIconNeutralPrimary),
  subheading = stringResource(R.string.dine_in_results_try_switching_to_pick_up),
  icon = (R.drawable.img_location_search_graphic_rebrand),
  noResultsButtonState = NoResultsButtonState(
    text = stringResource(R.string.dine_in_results_search_pickup),
    onClick = onClickSearchPickup,
    buttonStyle = ButtonStyle.Secondary
  ),
)
    else ->
ResultsState(
  heading = stringResource(R.string.dine_in_results_dine_in_available),
  restaurantSearchResults = state.restaurants.asSafeCollection(),
  highlightedRestaurant = state.highlightedRestaurant,
  onHighlightRestaurant = onHighlightRestaurant,
  onSelectLocation = onSelectLocation,
  onClickDetails = onClickDetails,
  moreResultsSection = MoreResultsSection(buttonState = ButtonState(text = stringResource(R.string.dine_in_results_search_pickup), onClick = onClickSearchPickup)),
)
  }
  val searchWithLocationState = isSearchBarVisible(state = state)
  val searchBarState = buildSearchBarState(state = state, onClickSearchBar = onClickSearchBar)
  val filterNavigationAction = null
  // remember keeps one runner across recompositions, so snackbar state is not reset each time the
  // screen redraws.
  val snackbarHostState = remember { SingleFlightRunner() }
  val restaurantSearchContentState = RestaurantSearchResultsContentState(isToolbarHidden = false, title = title, navigationAction = selectNavigationAction, filterAction = filterNavigationAction, showLoading = loading, mapCameraPositionState = mapCameraPositionState, resultsState = defaultResultsState, showSearchWithLocation = searchWithLocationState, onClickSearchWithCurrentLocation = onClickSearchWithCurrentLocation, searchBarState = searchBarState, snackbarHostState = snackbarHostState)
  // These strings are resolved here because stringResource is composable and cannot be called
  // inside the LaunchedEffect coroutine.
  val stringSelfServiceError = stringResource(R.string.widget_something_went_wrong_try_again)
  val stringDismiss = stringResource(R.string.widget_dismiss).uppercase()
  // The effect is keyed on the events list, so it restarts whenever a new list arrives and cancels
  // any run still in progress.
  LaunchedEffect(events) {
    events.forEach { event ->
      if (event is DineInSearchResultsViewModel.Event.Error) {
        // Each Error shows a snackbar and is then marked handled, but handleEvents below still
        // receives the whole list, Errors included.
        restaurantSearchContentState.snackbarHostState.showSnackbar(message = stringSelfServiceError, actionLabel = stringDismiss)
        markEventHandled(event)
      }
    }
    handleEvents(events)
  }
  ScreenContainer(contentState = restaurantSearchContentState)
}

/**
 * Packs two floats into one Long, with the receiver's raw bits in the upper 32 bits and second's
 * raw bits in the lower 32.
 */
inline fun Float.packFloatPair(second: Float): Long {
  val firstBits = this.toRawBits().toLong()
  // The mask is needed because toLong sign-extends: for second = -0.0f, raw bits 0x80000000 would
  // become 0xFFFFFFFF80000000 and overwrite the upper half.
  return (firstBits shl 32) or (second.toRawBits() .toLong() and 0xFFFFFFFFL )
}
