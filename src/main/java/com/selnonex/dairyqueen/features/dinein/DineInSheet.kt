/*
 * Splits the dine-in sheet into a stateful host and a stateless body. DineInSheet collects the
 * view model's UI state and event list, owns the snackbar host, the snackbar scope and the
 * location permission launcher, and passes DineInSheetBody one callback per button.
 * DineInSheetBody picks its texts and buttons from the current DineInUiState alone. Confirming a
 * store starts the cart load in the view model's scope, and its outcome returns through the event
 * list that the LaunchedEffect works through.
 */
package com.selnonex.dairyqueen.features.dinein

import android.Manifest
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts.RequestMultiplePermissions
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.dinein.CartCreated
import app.dinein.CartCreationError
import app.dinein.DineInLoadCoroutine
import app.dinein.DineInSuccess
import app.dinein.DineInUiState
import app.dinein.DineInViewModel
import app.dinein.NoGeofenceState
import app.dinein.PermissionDeniedState
import app.dinein.RestaurantDineInClosed
import com.selnonex.dairyqueen.production.R
import kotlinx.coroutines.launch

/**
 * The dine-in sheet: the store the view model looked up, or why there is none. A found store is confirmed (the
 * dine-in cart is created; the items in the bag are dropped, as the warning says), or the user searches for the
 * store by hand; without location permission the sheet asks for it and looks again once granted. A created cart
 * calls [onCartCreated]; a failed creation shows its message. Each event is taken off the view model's list.
 */
@Composable
fun DineInSheet(
    viewModel: DineInViewModel,
    onCartCreated: () -> Unit,
    onDismiss: () -> Unit,
    onManualSearch: () -> Unit,
) {
    // Every new state recomposes the body below into the matching branch.
    val state by viewModel.uiStateFlow.collectAsState()
    // Keys the LaunchedEffect below, so each change to the list restarts the loop over it.
    val events by viewModel.eventsFlow.collectAsState()
    val snackbars = remember { SnackbarHostState() }
    // Snackbars run in the sheet's scope: taking the event off the list restarts the effect below.
    val scope = rememberCoroutineScope()
    // Resolved here because stringResource is composable and can't run inside the snackbar
    // coroutine; uppercased for the action label.
    val dismissLabel = stringResource(R.string.widget_dismiss).uppercase()
    // Launched in viewModelScope rather than the composition's scope, so the load keeps running if
    // the sheet leaves composition.
    val onStoreConfirmed: () -> Unit = {
        viewModel.viewModelScope.launch { DineInLoadCoroutine(viewModel, 1).run() }
    }
    // Refreshes only when every requested permission came back granted; an empty result map also
    // refreshes, since all on an empty collection is true.
    val permissions = rememberLauncherForActivityResult(RequestMultiplePermissions()) { result ->
        if (result.values.all { it }) viewModel.refreshLocation()
    }

    LaunchedEffect(events) {
        // Nothing in the loop suspends, so it gets through the whole list before the restart set
        // off by dismissEvent can cancel it.
        for (event in events) {
            viewModel.dismissEvent(event)
            // Events matching neither branch are dismissed and otherwise ignored.
            when (event) {
                CartCreated -> onCartCreated()
                is CartCreationError -> scope.launch { snackbars.showSnackbar(event.errorMessage, dismissLabel) }
            }
        }
    }

    // The Box lets the snackbar host sit at the bottom on top of the column's content.
    Box(Modifier.fillMaxWidth()) {
        Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // The trailing lambda is the body's onRequestPermission: fine and coarse location are
            // asked for in one request, and the launcher above reacts to the combined result.
            DineInSheetBody(state, onDismiss, onManualSearch, onStoreConfirmed) {
                permissions.launch(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION))
            }
        }
        SnackbarHost(snackbars, Modifier.align(Alignment.BottomCenter))
    }
}

/** The sheet's texts and buttons for one lookup state. */
@Composable
private fun DineInSheetBody(
    state: DineInUiState,
    onDismiss: () -> Unit,
    onManualSearch: () -> Unit,
    onStoreConfirmed: () -> Unit,
    onRequestPermission: () -> Unit,
) {
    // Read once and reused by every branch that offers the manual search.
    val searchText = stringResource(R.string.dine_in_search_for_store_location)
    // Only DineInSuccess offers to confirm a store, and only PermissionDeniedState asks for
    // location permission.
    when (state) {
        is DineInSuccess -> {
            Text(stringResource(R.string.dine_in_we_found_your_store), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.dine_in_if_this_store_is_correct))
            Text(stringResource(R.string.dine_in_restaurant), style = MaterialTheme.typography.titleMedium)
            Text(state.storeAddressLineOne)
            Text(state.storeAddressLineTwo)
            if (state.currentCartHasItems) {
                Text(stringResource(R.string.dine_in_current_items_in_your_bag_will_be_removed), color = MaterialTheme.colorScheme.error)
            }
            // The result of confirming arrives later as a CartCreated or CartCreationError event,
            // not through this branch.
            Button(onClick = onStoreConfirmed, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.dine_in_confirm_location)) }
            TextButton(onClick = onManualSearch) { Text(searchText) }
        }
        is RestaurantDineInClosed -> {
            Text(stringResource(R.string.dine_in_closed), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.dine_in_closed_place_order_at_counter))
            Text(stringResource(R.string.dine_in_restaurant), style = MaterialTheme.typography.titleMedium)
            Text(listOfNotNull(state.restaurantDisplayModel.address, state.restaurantDisplayModel.cityStateProvince).joinToString("\n"))
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.widget_dismiss)) }
        }
        PermissionDeniedState -> {
            Text(stringResource(R.string.dine_in_share_location_to_order_dine_in), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.dine_in_please_allow_access_to_your_shared_location))
            // Leads to the permission launcher; refreshLocation is called only once every
            // permission is granted.
            Button(onClick = onRequestPermission, modifier = Modifier.fillMaxWidth()) { Text(stringResource(R.string.dine_in_turn_on_my_location)) }
            TextButton(onClick = onManualSearch) { Text(searchText) }
        }
        NoGeofenceState -> {
            Text(stringResource(R.string.dine_in_sorry_can_t_find_your_store_location), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.dine_in_please_manually_search_for_your_dine_in_location_below))
            // With no store matched, the manual search is the main button instead of a text link.
            Button(onClick = onManualSearch, modifier = Modifier.fillMaxWidth()) { Text(searchText) }
        }
        DineInUiState.Empty -> {
            // Still looking the store up: only dismiss.
            CircularProgressIndicator()
            TextButton(onClick = onDismiss) { Text(stringResource(R.string.widget_dismiss)) }
        }
        else -> {
            // LocationErrorState, UnknownErrorState: the store is searched for by hand.
            Text(stringResource(R.string.dine_in_something_went_wrong), style = MaterialTheme.typography.titleLarge)
            Text(stringResource(R.string.dine_in_please_manually_search_for_your_dine_in_location_below))
            Button(onClick = onManualSearch, modifier = Modifier.fillMaxWidth()) { Text(searchText) }
        }
    }
}
