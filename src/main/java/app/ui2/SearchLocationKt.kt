/*
 * Connects the location search view model to its screen and adds a helper for camera surface use
 * counts. SearchLocationScreen collects the view-model state with lifecycle awareness. With no
 * results it picks an empty-state message by search origin; otherwise it maps each result to a
 * clickable row. It then passes everything through SearchLocationContent to the shared
 * LocationSearchScreen layout. startAllOrRollback takes a use on each surface in list order and
 * releases the ones it took if any surface fails.
 */
@file:JvmName("SearchLocationKt")

package app.ui2

import androidx.camera.core.impl.DeferrableSurface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.location.search.AddressResultsState
import app.location.search.AddressSearchResultDisplayModel
import app.location.search.Content
import app.location.search.Empty
import app.location.search.AddressResultsState.Companion.LocationSearchScreen
import app.location.search.LocationSearchScreenViewState
import app.searchflow.FindSearchLocationState
import app.searchflow.SearchViewModel
import com.selnonex.dairyqueen.common.domain.restaurants.SearchLocation
import com.selnonex.dairyqueen.features.searchlocation.SearchOrigin
import com.selnonex.dairyqueen.production.R
import kotlinx.collections.immutable.toImmutableList

@Composable
public fun SearchLocationScreen(viewModel: SearchViewModel, onBackClick: Function0<Unit>, onSearchResultClicked: Function1<SearchLocation, Unit>) {
  // The cast throws ClassCastException if the view model emits any other state type.
  val state = viewModel.state.collectAsStateWithLifecycle().value as FindSearchLocationState;
  val onSearchQueryChange = viewModel::onSearchQueryChange;
  val placeholder = stringResource(R.string.find_location_address_city_amp_state_or_zip_code);
  val addressResultsState: AddressResultsState = (if (state.results.isEmpty()) {
    val bodyText = when (state.searchOrigin) {
      // A missing origin falls back to the default message.
      null, SearchOrigin.DEFAULT -> stringResource(R.string.find_location_search_for_an_address_city_state_or_zip_code_to_find_your_nearest_dq_location);
      SearchOrigin.DINE_IN -> stringResource(R.string.dine_in_search_for_an_address_city_state_or_zip_code);
    };
    Empty(bodyText);
  } else {
    // A result without address text shows an empty label, and clicking a row passes the whole
    // SearchLocation back.
    Content(state.results.map { location -> AddressSearchResultDisplayModel(location.addressText ?: "") { onSearchResultClicked(location) } }.toImmutableList());
  });
  SearchLocationContent(LocationSearchScreenViewState(onBackClick, state.query.value, placeholder, addressResultsState, onSearchQueryChange));
}

@Composable
public fun SearchLocationContent(viewState: LocationSearchScreenViewState) {
  LocationSearchScreen(viewState);
}

// Increments every surface's use count; if one is already closed, undoes the increments made so far.
@Throws(DeferrableSurface.SurfaceClosedException::class)
public fun startAllOrRollback(deferrables: List<DeferrableSurface>) {
  // The do-while below would otherwise read index 0 of an empty list.
  if (deferrables.isEmpty()) return;

  var i = 0;

  try {
    do {
      deferrables.get(i).incrementUseCount();
      i++;
    } while (i < deferrables.size);
  } catch (e: DeferrableSurface.SurfaceClosedException) {
    // i still points at the surface that threw and was not incremented; e.g. a failure at index 2
    // decrements indexes 1 and 0, then rethrows.
    i--;
    while (i >= 0) {
      deferrables.get(i).decrementUseCount();
      i--;
    }
    throw e;
  }
}
