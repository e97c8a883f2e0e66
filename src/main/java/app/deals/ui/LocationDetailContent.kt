package app.deals.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.components.PrimaryButton
import app.compose.lambdas.DeliveryWeblinks
import app.compose.lambdas.DetailCard
import app.compose.lambdas.HoursSection
import app.compose.lambdas.RestaurantAmenitiesContent
import app.compose.lambdas.RestaurantHoursComponentState
import app.compose.lambdas.RestaurantInfoComponentState
import app.compose.lambdas.SocialWeblinks
import app.compose.lambdas.StateContent
import app.compose.lambdas.WeekdayRow
import app.compose3.AppBarComponents
import app.productdetail.coroutines.LocationDetailActions
import app.productdetail.coroutines.LocationDetailScreenState
import app.productdetail.coroutines.LocationDetailState
import app.util.asSafeCollection
import com.selnonex.dairyqueen.compose.restaurantcard.getOpenStatusText
import com.selnonex.dairyqueen.production.R

/**
 * A location's detail (app.ui2.RestaurantDetailScreen builds its state): the app bar with the back action, the
 * restaurant's name and open status with its favorite mark, the address, phone and directions, each hours calendar
 * (tapping one opens or closes its days; today's hours under its label), the amenities it has, and its delivery
 * partners' and social links where it has them.
 */
@Composable
fun LocationDetailContent(state: LocationDetailScreenState) {
    Column(modifier = Modifier.fillMaxSize()) {
        AppBarComponents.titleBar(
            title = stringResource(R.string.find_location_details),
            action = state.appBarAction,
        )
        Column(modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())) {
            RestaurantInfo(state.restaurantInfoComponentState)
            DetailCard(state.restaurantContactComponentState)
            StateContent(
                state.restaurantHoursComponentState.map { (it as RestaurantHoursComponentState).toHoursSection() }
                    .asSafeCollection()
            )
            HorizontalDivider()
            RestaurantAmenitiesContent.AmenitiesSection(state.restaurantAmenitiesComponentState)
            state.restaurantPartnerComponentState?.let { DeliveryWeblinks(it) }
            state.restaurantSocialLinksComponentState?.let { SocialWeblinks(it) }
        }
    }
}

/**
 * The detail's standing sheet: the button that starts an order at this location.
 */
@Suppress("UNUSED_PARAMETER")
@Composable
fun LocationDetailSheet(actions: LocationDetailActions, screenState: LocationDetailScreenState, state: LocationDetailState) {
    PrimaryButton(
        text = stringResource(R.string.find_location_select_location),
        onClick = actions.onStartOrderClicked,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
    )
}

@Composable
private fun RestaurantInfo(info: RestaurantInfoComponentState) {
    Row(modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 16.dp, end = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(modifier = Modifier.weight(1f)) {
            Text(info.name)
            Text(getOpenStatusText(info.openStatus))
        }
        if (info.showFavoriteIcon) {
            IconButton(onClick = info.onFavoriteIconClicked) {
                Icon(
                    painterResource(if (info.isFavorite) R.drawable.fave_location_filled else R.drawable.fave_location),
                    contentDescription = stringResource(R.string.find_location_favorite_location),
                )
            }
        }
    }
}

/**
 * An hours calendar as the first commit's ExpandableList draws it: its label over today's hours, the caret up while
 * open and down while closed, and while open its days (today's in the selected style).
 */
private fun RestaurantHoursComponentState.toHoursSection(): HoursSection = HoursSection(
    hoursSubheader = hoursLabel,
    hoursSuffix = todaysHours,
    expandedState = screenExpanded,
    painterResource = { painterResource(if (screenExpanded.value) R.drawable.ic_caret_up else R.drawable.ic_caret_down) },
    expandedContent = {
        Column {
            dayHours.forEach { day -> WeekdayRow(day.isCurrentDay, day.day, day.hoursRange) }
        }
    },
)
