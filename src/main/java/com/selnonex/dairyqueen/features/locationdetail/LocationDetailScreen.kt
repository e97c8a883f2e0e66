package com.selnonex.dairyqueen.features.locationdetail

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.findNavController
import app.components.PrimaryButton
import app.compose3.AppBarAction
import app.compose3.AppBarComponents
import app.productdetail.coroutines.DayHour
import app.productdetail.coroutines.LocationDetailViewModel
import com.selnonex.dairyqueen.production.R
import java.time.format.TextStyle
import java.util.Locale

/**
 * A location's detail: its name, address and phone, the button that starts an order there, its hours (each
 * calendar's days, today's first line) and the amenities it has. Back and a started order leave the find-a-location
 * flow as the map's own select does (popping find_location_navigation).
 */
@Composable
fun LocationDetailScreen(viewModel: LocationDetailViewModel) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    val amenityDefinitions by viewModel.hoursFlow.collectAsStateWithLifecycle()
    val view = LocalView.current
    val restaurant = state.restaurant
    val onBack: () -> Unit = { view.findNavController().popBackStack() }
    val onStarted: () -> Unit = { view.findNavController().popBackStack(R.id.find_location_navigation, true) }
    Column {
        AppBarComponents.titleBar(
            title = restaurant.name ?: "",
            action = AppBarAction(painterResource(R.drawable.ic_back), stringResource(R.string.toolbar_back), onBack, true),
        )
        Column(modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp)) {
            restaurant.address3?.let { Text(it) }
            Text(restaurant.cityStateZip)
            restaurant.phone?.let { Text(it) }
            PrimaryButton(
                text = stringResource(R.string.find_location_select_location),
                onClick = { viewModel.startOrder(onStarted) },
            )
            state.restaurantHours.filter { it.dayHours.isNotEmpty() }.forEach { hours ->
                HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
                Text(stringResource(hours.typeRes))
                @Suppress("UNCHECKED_CAST")
                val days = hours.dayHours as List<DayHour>
                val today = days.firstOrNull { it.isCurrentDay }
                Text(stringResource(R.string.location_detail_today) + (today?.let { " " + it.hoursRange } ?: ""))
                days.forEach { day ->
                    Row(modifier = Modifier.fillMaxWidth()) {
                        Text(day.day.getDisplayName(TextStyle.FULL, Locale.getDefault()), modifier = Modifier.weight(1f))
                        Text(day.hoursRange)
                    }
                }
            }
            // Only the amenities this restaurant reports having, in their display order.
            val amenities = amenityDefinitions.filter { restaurant.hasAmenity(it.filterType) }.sortedBy { it.displayOrder }
            if (amenities.isNotEmpty()) {
                HorizontalDivider(modifier = Modifier.padding(vertical = 8.dp))
                Text(stringResource(R.string.location_detail_amenities))
                amenities.forEach { Text(it.displayName) }
            }
        }
    }
}
