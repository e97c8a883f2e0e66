/*
 * Draws the location search as a header, a two-tab row and the body of the selected tab, with each
 * tab fed by its own view model's state flows. A tab click does not switch the tab here. It sends
 * a new DispatchLocationSearchState to the search view model, and the body changes only when the
 * caller passes the updated state back in. Pickup forwards the map view model's queued selection
 * events to the callbacks and clears each one after forwarding it. Delivery draws the
 * recent-address and nearby-store results by their state type and requests a retry by raising a
 * counter.
 */
package com.selnonex.dairyqueen.features.findalocation

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.callbacks2.ConfirmLocationChange
import app.callbacks2.LocationSelected
import app.callbacks2.LocationSelectedMissingItems
import app.compose.lambda.DispatchBottomSheetContent
import app.compose.lambda.DispatchBottomSheetEmpty
import app.compose.lambda.DispatchBottomSheetFailed
import app.compose.lambda.DispatchSearchResultsViewModel
import app.compose.lambda.RecentAddressesEmpty
import app.compose.lambda.RecentAddressesState
import app.navigation.DispatchLocationSearchScreenActions
import app.navigation.DispatchLocationSearchState
import app.navigation.DispatchLocationViewModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCard
import com.selnonex.dairyqueen.features.findalocation.map.FindLocationMapViewModel
import com.selnonex.dairyqueen.production.R

/**
 * The pickup/delivery location screen of DispatchLocationSearchFragment: a toolbar with the two
 * tabs ([state]: 0 pickup, 1 delivery) over the tab's search. Pickup lists the restaurants of the
 * map search ([FindLocationMapViewModel]); delivery shows the recent and nearby delivery addresses
 * ([DispatchSearchResultsViewModel], graph slot 25). The view models default to the fragment's
 * (the composition's view-model owner). What the user picks goes to the fragment through [callbacks].
 */
@Composable
internal fun FindLocationMapSearchScreen(
    state: DispatchLocationSearchState,
    callbacks: DispatchLocationSearchScreenActions,
    searchViewModel: DispatchLocationViewModel = viewModel(),
    mapViewModel: FindLocationMapViewModel = viewModel(),
    resultsViewModel: DispatchSearchResultsViewModel = viewModel(),
) {
    Column(Modifier.fillMaxSize()) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = callbacks.goBack) {
                Icon(painterResource(R.drawable.ic_back), null)
            }
            Text(stringResource(R.string.find_location_find_a_dq_location))
        }
        TabRow(selectedTabIndex = state.locationSearchType) {
            // The list order fixes the tab indexes at pickup 0 and delivery 1, which must match
            // the check below.
            listOf(R.string.dispatch_location_search_toolbar_pickup, R.string.dispatch_location_search_toolbar_delivery)
                .forEachIndexed { index, label ->
                    Tab(
                        selected = state.locationSearchType == index,
                        onClick = { searchViewModel.onLocationSearchTypeUpdated(DispatchLocationSearchState(index)) },
                        text = { Text(stringResource(label)) },
                    )
                }
        }
        // Any value other than 0 shows the delivery tab.
        if (state.locationSearchType == 0) {
            PickupSearch(mapViewModel, callbacks)
        } else {
            DeliverySearch(resultsViewModel, callbacks)
        }
    }
}

/** The pickup tab: the search bar, the location prompt and the restaurants found. */
@Composable
private fun PickupSearch(mapViewModel: FindLocationMapViewModel, listener: DispatchLocationSearchScreenActions) {
    val state by mapViewModel.uiState.collectAsState()
    val events by mapViewModel.pendingEvents.collectAsState()
    // Each event of the selection goes to the fragment once, then leaves the queue.
    LaunchedEffect(events) {
        // Removing an event changes the list, so the effect restarts with the shorter list. The
        // loop has no suspension point, so it finishes before that restart. For
        // [LocationSelected(true), ConfirmLocationChange(r)], onLocationSelected(true) runs, then
        // onConfirmLocationChange(r). An event of any other type is removed with no callback.
        for (event in events) {
            when (event) {
                is LocationSelected -> listener.onLocationSelected(event.setCartCreated)
                is LocationSelectedMissingItems -> listener.onHandleMissingItems(event.missingItems)
                is ConfirmLocationChange -> listener.onConfirmLocationChange(event.restaurant)
            }
            mapViewModel.removeEvent(event)
        }
    }
    Column(Modifier.fillMaxSize()) {
        Text(
            stringResource(R.string.find_location_address_city_amp_state_or_zip_code),
            Modifier.fillMaxWidth().clickable(onClick = listener.onClickSearchBar).padding(16.dp),
        )
        // The prompt to turn location on is shown only while the state reports permissions off.
        if (!state.locationPermissionsEnabled) {
            TextButton(onClick = listener.onEnableLocationPermissionsClick) {
                Text(stringResource(R.string.find_location_turn_on_my_location))
            }
        }
        // "No locations" needs both an empty list and a search location. An empty list before any
        // search location is set shows nothing.
        if (state.restaurants.isEmpty() && state.searchLocation != null) {
            Text(stringResource(R.string.find_location_no_locations_found), Modifier.padding(16.dp))
        }
        LazyColumn {
            items(state.restaurants) { restaurant ->
                Column(Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) {
                    // A card click goes to the view model, and its outcome comes back later as a
                    // pending event handled by the effect above. The Details button, by contrast,
                    // calls the listener directly.
                    RestaurantCard(restaurant, Modifier.fillMaxWidth().clickable { mapViewModel.selectRestaurant(restaurant) })
                    TextButton(onClick = { listener.onClickRestaurantDetails(restaurant) }) {
                        Text(stringResource(R.string.find_location_details))
                    }
                }
            }
        }
    }
}

/**
 * The delivery tab: the address search bar, the recent addresses and the stores that deliver to
 * the device's address (a failed lookup can be retried).
 */
@Composable
private fun DeliverySearch(resultsViewModel: DispatchSearchResultsViewModel, listener: DispatchLocationSearchScreenActions) {
    val recent by resultsViewModel.dispatchLocationState.collectAsState()
    val nearby by resultsViewModel.bottomSheetState.collectAsState()
    Column(Modifier.fillMaxSize()) {
        Text(
            stringResource(R.string.delivery_address_search_text_field_placeholder),
            Modifier.fillMaxWidth().clickable(onClick = listener.onAddressSearchClick).padding(16.dp),
        )
        // Binding recent to a local lets the is-check smart-cast it and read addresses.
        when (val addresses = recent) {
            is RecentAddressesState -> {
                Text(stringResource(R.string.dispatch_recent_addresses), Modifier.padding(16.dp))
                for (address in addresses.addresses) {
                    // Each address carries its own click handler, so the screen never decides what
                    // a tap on an address does.
                    Column(Modifier.fillMaxWidth().clickable(onClick = address.onClick).padding(16.dp)) {
                        Text(address.streetAddress)
                        Text(address.addressLineTwo)
                    }
                }
            }
            // Any other state, besides these two, draws nothing in this slot.
            RecentAddressesEmpty -> Text(stringResource(R.string.dispatch_recent_addresses_empty), Modifier.padding(16.dp))
            else -> Unit
        }
        when (val lookup = nearby) {
            is DispatchBottomSheetContent -> {
                val address = lookup.data.dispatchAddress
                Text(stringResource(R.string.dispatch_nearby_delivery_address), Modifier.padding(16.dp))
                Column(Modifier.fillMaxWidth().padding(16.dp)) {
                    Text(address.addressFirstLine)
                    // Joined as "city, state zip", with the comma after the city and one space
                    // before the zip.
                    Text(address.city + ", " + address.state + " " + address.zip)
                    val count = lookup.data.restaurants.size
                    // The count picks the string: 1 uses deliveryStoreFoundOne, while 0 or 2 and
                    // up use deliveryStoreFound. The count is passed as the format argument either
                    // way.
                    Text(
                        if (count == 1) stringResource(R.string.deliveryStoreFoundOne, count)
                        else stringResource(R.string.deliveryStoreFound, count)
                    )
                }
            }
            DispatchBottomSheetEmpty -> Text(stringResource(R.string.find_location_there_are_no_nearby_dq_stores), Modifier.padding(16.dp))
            // Retry only raises retryDialogCount by one, for example from 0 to 1; the button
            // starts no lookup itself.
            DispatchBottomSheetFailed -> TextButton(onClick = { resultsViewModel.retryDialogCount.value += 1 }) {
                Text(stringResource(R.string.dispatch_nearby_address_failure))
            }
            else -> Unit
        }
    }
}
