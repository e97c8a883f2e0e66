package com.selnonex.dairyqueen.compose.restaurantcard

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.restaurant.DistanceUnits
import com.selnonex.dairyqueen.production.R

/*
 * The restaurant cards' status and distance texts, moved out of RestaurantCardComposablesKt.kt (another
 * generation of the availability model, listed) so that the cards that read only these two compile. The
 * open-status times and days are read under the model's names (closeTime/closeDay, openTime/openDay).
 */

@Composable
internal fun getOpenStatusText(openStatus: RestaurantDisplayModel.OpenStatus): String {
    return when (openStatus) {
        is RestaurantDisplayModel.OpenStatus.ClosingSoon -> stringResource(
            id = R.string.location_card_status_closing_soon,
            openStatus.closeTime
        )

        is RestaurantDisplayModel.OpenStatus.Closed -> stringResource(id = R.string.location_card_status_closed)
        is RestaurantDisplayModel.OpenStatus.Open -> stringResource(id = R.string.location_card_status_open)
        RestaurantDisplayModel.OpenStatus.TemporarilyClosed -> stringResource(id = R.string.location_card_status_temporarily_closed)
        RestaurantDisplayModel.OpenStatus.ComingSoon -> stringResource(id = R.string.location_card_status_coming_soon)

        is RestaurantDisplayModel.OpenStatus.ClosingSoonOnDifferentDay -> {
            // The arguments go day first, then time. The order must match the placeholders in the
            // string resource.
            stringResource(
                id = R.string.location_card_status_closing_soon_with_day,
                openStatus.closeDay,
                openStatus.closeTime
            )
        }

        is RestaurantDisplayModel.OpenStatus.OpenUntil -> {
            stringResource(
                id = R.string.location_card_status_open_until,
                openStatus.closeTime
            )
        }

        is RestaurantDisplayModel.OpenStatus.OpenUntilDifferentDay -> {
            stringResource(
                id = R.string.location_card_status_open_until_with_day,
                openStatus.closeDay,
                openStatus.closeTime
            )
        }

        is RestaurantDisplayModel.OpenStatus.ClosedUntil ->
            stringResource(
                id = R.string.location_card_status_closed_until,
                openStatus.openTime
            )

        is RestaurantDisplayModel.OpenStatus.ClosedUntilDifferentDay ->
            stringResource(
                id = R.string.location_card_status_closed_until_with_day,
                openStatus.openDay,
                openStatus.openTime
            )

        // TemporarilyUnavailable and Unknown show the same text.
        RestaurantDisplayModel.OpenStatus.TemporarilyUnavailable ->
            stringResource(
                id = R.string.location_card_status_temporarily_unavailable
            )

        is RestaurantDisplayModel.OpenStatus.Unknown ->
            stringResource(
                id = R.string.location_card_status_temporarily_unavailable
            )
    }
}

@Composable
fun formatDistance(distanceInLocalUnits: String?, distanceUnits: DistanceUnits): String? {
    // A null distance returns null, which renderOpenStatus treats as "no distance shown".
    val distance = distanceInLocalUnits ?: return null

    return when (distanceUnits) {
        DistanceUnits.Miles -> stringResource(R.string.location_card_distance_miles, distance)
        DistanceUnits.Kilometers -> stringResource(R.string.location_card_distance_kilometers, distance)
    }
}
