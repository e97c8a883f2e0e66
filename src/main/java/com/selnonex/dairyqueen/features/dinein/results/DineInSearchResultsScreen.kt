/*
 * Renders the dine-in search results and turns the view model's one-off events into navigation.
 * The view state supplies the restaurant list. The event list drives a LaunchedEffect that marks
 * each event handled and then finds the hosting DineInSearchResultsFragment from the view, to set
 * the fragment result, pop back to the dashboard or open a location detail. Clicks leave through
 * the lambdas passed in, and an Error event only sets a local flag that shows the error text under
 * the list.
 */
package com.selnonex.dairyqueen.features.dinein.results

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.fragment.app.setFragmentResult
import androidx.navigation.fragment.NavHostFragment
import app.compose.ui.ResultsWithLocationState
import app.dinein.search.DineInCartCreated
import app.dinein.search.DineInSearchResultsViewModel
import app.dinein.search.DineInToLocationDetailAction
import app.dinein.search.Error
import app.dinein.search.LocationDetailRequested
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantCard
import com.selnonex.dairyqueen.production.R
import theme.ThemeProvider
import theme.ThemeState

/**
 * The dine-in restaurants found for a searched location (DineInSearchResultsFragment): each result's card opens its
 * detail ([onPickupClick]) and "Confirm location" creates the dine-in cart there ([onDineInClick]); a created cart
 * is reported to the dashboard as "DineInCartCreated" and the screen goes back to it (as the compiled handler's
 * CartCreated branch does); a failure shows the dine-in error text. Without results, the no-locations text.
 */
@Composable
fun DineInSearchResultsScreen(
    viewModel: DineInSearchResultsViewModel,
    themeState: ThemeState,
    onBackClick: () -> Unit,
    onDineInClick: (String) -> Unit,
    onPickupClick: (String) -> Unit,
    onDefaultRestaurantIdChange: (String) -> Unit,
) {
    // Kept so the effect can look up the hosting fragment at the moment each event is handled.
    val view = LocalView.current
    val state by viewModel.viewState.collectAsState()
    val events by viewModel.events.collectAsState()
    // Remembered for the composition and never reset here, so the error text stays once any Error
    // event has arrived.
    var failed by remember { mutableStateOf(false) }
    // Restarts with each new events list; nothing in the loop suspends, so the current list is
    // finished before a restart can cancel it.
    LaunchedEffect(events) {
        for (event in events) {
            viewModel.markEventHandled(event)
            val fragment = view.findFragment<DineInSearchResultsFragment>()
            when (event) {
                is DineInCartCreated -> {
                    // Same key DineInModal sets, so a listener for DineInCartCreated hears from
                    // either path.
                    fragment.setFragmentResult("DineInCartCreated", android.os.Bundle())
                    // With false, dashboardFragment itself stays on the stack and only the
                    // destinations above it are removed.
                    NavHostFragment.findNavController(fragment).popBackStack(R.id.dashboardFragment, false)
                }
                is LocationDetailRequested -> {
                    val action = DineInToLocationDetailAction(event.restaurant)
                    // Navigates with the two values the action derives from the event's
                    // restaurant.
                    NavHostFragment.findNavController(fragment).navigate(action.a(), action.b())
                }
                is Error -> failed = true
                else -> Unit
            }
        }
    }
    ThemeProvider(theme = themeState.theme) {
        Column(Modifier.fillMaxSize()) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBackClick) {
                    Icon(painterResource(R.drawable.ic_back), stringResource(R.string.toolbar_back))
                }
                Text(stringResource(R.string.dine_in_results_dine_in_available))
            }
            Column(Modifier.fillMaxWidth().verticalScroll(rememberScrollState()).padding(16.dp)) {
                // Any state other than ResultsWithLocationState, or a null list, counts as no
                // results.
                val results = (state as? ResultsWithLocationState)?.restaurants.orEmpty()
                if (results.isEmpty()) {
                    Text(stringResource(R.string.dine_in_results_no_dine_in_locations_found))
                }
                for (restaurant in results) {
                    // A restaurant without an id gets neither card nor button; a non-empty list
                    // where every entry lacks an id shows nothing, not even the no-results text.
                    val id = restaurant.restaurantId ?: continue
                    // The card stores the restaurant as default first, then opens it.
                    RestaurantCard(restaurant, Modifier.clickable { onDefaultRestaurantIdChange(id); onPickupClick(id) })
                    Button(onClick = { onDineInClick(id) }, modifier = Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
                        Text(stringResource(R.string.dine_in_confirm_location))
                    }
                }
                // Shown under the results once any Error event has arrived.
                if (failed) {
                    Text(stringResource(R.string.dine_in_something_went_wrong))
                }
            }
        }
    }
}
