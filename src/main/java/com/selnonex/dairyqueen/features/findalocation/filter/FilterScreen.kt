package com.selnonex.dairyqueen.features.findalocation.filter

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.findFragment
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.components.PrimaryButton
import app.compose3.AppBarAction
import app.compose3.AppBarComponents
import app.ui.deals.NavControllerFinder
import com.selnonex.dairyqueen.features.findalocation.filter.FindLocationFilterFragment.Companion.returnAppliedFilters
import com.selnonex.dairyqueen.production.R
import findlocation.FilterViewModel

/**
 * The find-a-location filters: the amenities offered as filters (those shown in filters), each checked while
 * selected; "Clear all" while any is; and the button that shows the matching locations (their count), which hands
 * the selection back to the map (FindLocationFilterFragment.returnAppliedFilters). Back leaves without applying.
 */
@Composable
fun FilterScreen(viewModel: FilterViewModel) {
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val fragment = LocalView.current.findFragment<FindLocationFilterFragment>()
    Column {
        AppBarComponents.titleBar(
            title = stringResource(R.string.find_location_location_filters),
            navIcon = {
                AppBarComponents.appBarAction(
                    AppBarAction(painterResource(R.drawable.ic_back), stringResource(R.string.toolbar_close),
                        { NavControllerFinder.findNavController(fragment).navigateUp() }, true)
                )
            },
            actions = if (state.selectedFilters.isNotEmpty()) {
                { TextButton(onClick = viewModel::clearAllFilters) { Text(stringResource(R.string.find_location_clear_all)) } }
            } else {
                null
            },
        )
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            state.allAmenities.filter { it.showInFilters }.forEach { amenity ->
                val selected = amenity in state.selectedFilters
                Row(
                    modifier = Modifier.fillMaxWidth().clickable { viewModel.toggleAmenitySelection(amenity) }
                        .padding(horizontal = 16.dp, vertical = 12.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(amenity.title, modifier = Modifier.weight(1f))
                    Icon(
                        painterResource(
                            if (selected) R.drawable.ic_checkbox_checked_rebrand else R.drawable.ic_checkbox_unchecked_rebrand
                        ),
                        contentDescription = stringResource(
                            if (selected) R.string.find_location_filters_checkbox_selected_description
                            else R.string.find_location_filters_checkbox_unselected_description
                        ),
                    )
                }
            }
        }
        val count = state.filteredRestaurants.size
        PrimaryButton(
            text = pluralStringResource(R.plurals.find_location_show_s_locations, count, count),
            onClick = { fragment.returnAppliedFilters() },
            modifier = Modifier.fillMaxWidth().padding(16.dp),
        )
    }
}
