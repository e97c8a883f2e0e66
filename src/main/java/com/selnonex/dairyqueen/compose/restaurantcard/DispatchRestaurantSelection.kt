/*
 * Builds the dispatch restaurant card. DispatchRestaurantSelection turns a RestaurantDisplayModel
 * into a DispatchRestaurantCardResultState, resolving strings and wrapping both callbacks, and
 * DispatchRestaurantCard renders that state as an info bar, a status row and action buttons. The
 * status text comes from deliveryStatusText, which maps each dispatch OpenStatus case to a
 * localized string. The schedule-ahead button appears only when both the caller and the restaurant
 * allow it; otherwise Order Now is shown alone. A sample restaurant at the end supplies fixed data
 * with every status set to Open.
 */
package com.selnonex.dairyqueen.compose.restaurantcard

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.restaurant.AvailabilityStatus
import app.restaurant.DistanceUnits
import app.restaurant.DispatchRestaurantCardResultState
import app.restaurant.MapIconType
import app.restaurant.SelectLocationAction
import com.selnonex.dairyqueen.common.domain.locale.DqAppCountry
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.OpenStatus
import com.selnonex.dairyqueen.production.R
import components.DqHorizontalSpacer
import theme.DqShapes
import theme.DqSpacing
import theme.LocalDqColorScheme

/**
 * Displays a restaurant card allowing the user to choose how to proceed with ordering.
 *
 * - [onSelectLocation] drives the primary "Order Now" action.
 * - [onScheduleAhead] drives the secondary "Schedule Ahead" action.
 * - [supportsScheduleAhead] is combined with the restaurant's own scheduled delivery support.
 */
@Composable
fun DispatchRestaurantSelection(
    modifier: Modifier = Modifier,
    restaurant: RestaurantDisplayModel,
    onSelectLocation: (RestaurantDisplayModel) -> Unit,
    onScheduleAhead: (RestaurantDisplayModel) -> Unit,
    supportsScheduleAhead: Boolean
) {
    // Uses dispatchOpenStatus rather than restaurant.openStatus, so the pill and its text follow
    // the dispatch status even when the general status differs.
    val openStatus = restaurant.dispatchOpenStatus

    // A null storeNumber or restaurantType becomes an empty string, and isUnavailable is true for
    // every availability other than ITPOpen. Each callback captures this restaurant, so the
    // buttons need no reference back to the model. Schedule ahead needs both flags: a restaurant
    // with supportsScheduledDelivery false hides the button even when the caller passes true.
    val actionButtonState = DispatchRestaurantCardResultState(
        storeNumber = restaurant.storeNumber.orEmpty(),
        distanceText = formatDistance(restaurant.distance, restaurant.distanceUnits),
        address = restaurant.address,
        cityStateProvince = restaurant.cityStateProvince,
        restaurantType = restaurant.restaurantType.orEmpty(),
        isUnavailable = restaurant.availabilityStatus != AvailabilityStatus.ITPOpen,
        openStatus = openStatus.toOpenStatusCategory(),
        statusText = deliveryStatusText(openStatus),
        orderNowAction = SelectLocationAction(
            text = stringResource(R.string.dispatch_restaurant_selection_order_now_button),
            onClick = { onSelectLocation(restaurant) }
        ),
        scheduleAheadAction = SelectLocationAction(
            text = stringResource(R.string.dispatch_restaurant_selection_schedule_ahead_button),
            onClick = { onScheduleAhead(restaurant) }
        ),
        supportsScheduleAhead = restaurant.supportsScheduledDelivery && supportsScheduleAhead
    )

    DispatchRestaurantCard(modifier = modifier, state = actionButtonState)
}

@Composable
fun DispatchRestaurantCard(
    modifier: Modifier = Modifier,
    state: DispatchRestaurantCardResultState
) {
    Card(
        modifier = modifier,
        shape = DqShapes.card,
        colors = CardDefaults.cardColors(containerColor = LocalDqColorScheme.current.containNeutralPrimaryBase),
        elevation = CardDefaults.cardElevation(defaultElevation = 6.dp)
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            DispatchRestaurantInfoBar(
                storeNumber = state.storeNumber,
                distanceText = state.distanceText,
                address = state.address,
                cityStateProvince = state.cityStateProvince,
                restaurantType = state.restaurantType,
                isUnavailable = state.isUnavailable,
                modifier = Modifier.fillMaxWidth()
            )
            // Dividers sit above and below the status row, separating it from the info bar and
            // from the buttons.
            DispatchRestaurantSelectionInfoDivider()
            // Delivery Status row
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                contentAlignment = Alignment.CenterStart
            ) {
                // A Regular-size pill. state.openStatus is the category produced by
                // toOpenStatusCategory, and the text comes from deliveryStatusText.
                DispatchRestaurantSelectionStatusPill(
                    size = DispatchStatusPillType.Regular,
                    status = state.openStatus, text = state.statusText
                )
            }
            DispatchRestaurantSelectionInfoDivider()
            //Action Buttons
            if (state.supportsScheduleAhead) {
                ActionButtons(state.orderNowAction, state.scheduleAheadAction)
            } else {
                // Order Now appears alone, still wrapped in a Row as in the two-button case.
                Row { OrderNowButton(state.orderNowAction, null) }
            }
        }
    }
}

/**
 * Lays out Order Now and Schedule Ahead side by side with a medium spacer between them.
 * DispatchRestaurantCard calls it when supportsScheduleAhead is true.
 */
@Composable
fun ActionButtons(orderNowAction: SelectLocationAction, scheduleAheadAction: SelectLocationAction) {
    Row {
        OrderNowButton(orderNowAction, null)
        DqHorizontalSpacer(width = DqSpacing.medium)
        ScheduleAheadButton(scheduleAheadAction, null)
    }
}

/**
 * This is composable because stringResource reads resources from the composition. The when has no
 * else branch, so a new OpenStatus subtype will not compile until it gets a branch here.
 * Different-day cases pass the day (closeDay or openDay) as the first format argument and the time
 * as the second. TemporarilyUnavailable and Unknown share one string.
 */
@Composable
fun deliveryStatusText(openStatus: OpenStatus): String {
    return when (openStatus) {
        is OpenStatus.Closed -> stringResource(R.string.dispatch_restaurant_selection_delivery_closed)

        is OpenStatus.ClosingSoon -> stringResource(
            R.string.dispatch_restaurant_selection_delivery_closing_soon,
            openStatus.closeTime
        )

        is OpenStatus.ClosingSoonOnDifferentDay -> stringResource(
            R.string.dispatch_restaurant_selection_delivery_closing_soon_different_day,
            openStatus.closeDay, openStatus.closeTime
        )

        is OpenStatus.ClosedUntil -> stringResource(
            R.string.dispatch_restaurant_selection_delivery_closed_until,
            openStatus.openTime
        )

        is OpenStatus.ClosedUntilDifferentDay -> stringResource(
            R.string.dispatch_restaurant_selection_delivery_closed_until_diff_day,
            openStatus.openDay, openStatus.openTime
        )

        is OpenStatus.ComingSoon -> stringResource(R.string.dispatch_restaurant_selection_delivery_coming_soon)

        is OpenStatus.Open -> stringResource(R.string.dispatch_restaurant_selection_delivery_open)

        is OpenStatus.OpenUntil -> stringResource(
            R.string.dispatch_restaurant_selection_delivery_open_until,
            openStatus.closeTime
        )

        is OpenStatus.OpenUntilDifferentDay -> stringResource(
            R.string.dispatch_restaurant_selection_delivery_open_until_diff_day,
            openStatus.closeDay, openStatus.closeTime
        )

        is OpenStatus.TemporarilyClosed -> stringResource(R.string.dispatch_restaurant_selection_delivery_temporarily_closed)

        is OpenStatus.TemporarilyUnavailable -> stringResource(R.string.dispatch_restaurant_selection_delivery_temporarily_unavailable)
        is OpenStatus.Unknown -> stringResource(R.string.dispatch_restaurant_selection_delivery_temporarily_unavailable)
    }
}

/**
 * A single Open instance is shared by all three status fields of the sample.
 */
private val open = OpenStatus.Open

/**
 * Sample store 888 has supportsScheduledDelivery false, so a DispatchRestaurantSelection built
 * from it sets supportsScheduleAhead to false and shows only Order Now. Its availabilityStatus of
 * ITPOpen makes isUnavailable false.
 */
private val sampleRestaurant = RestaurantDisplayModel(
    null,
    null,
    distance = "1.2",
    distanceUnits = DistanceUnits.Miles,
    storeNumber = "888",
    address = "123 Main St",
    cityStateProvince = "Springfield, IL",
    postalCode = "62704",
    country = DqAppCountry.US,
    "IL",
    restaurantType = "Food & Treat",
    null,
    isFavorite = false,
    availabilityStatus = AvailabilityStatus.ITPOpen,
    supportsDelivery = true,
    openStatus = open,
    dispatchOpenStatus = open,
    diningOpenStatus = open,
    supportsScheduledDelivery = false,
    latitude = 39.801,
    longitude = -89.653,
    mapIconType = MapIconType.OnlineAvailable,
)
