/*
 * Holds everything the restaurant selection screen draws: headings, the two restaurant lists,
 * loading and feature flags, and the callbacks it fires.
 */
package app.checkout.errors

import app.compose2.SingleFlightRunner
import app.compose3.AppBarAction
import kotlinx.collections.immutable.ImmutableList
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * Because this is a data class, equals compares the lambda fields by reference, so two states with
 * identical data but new callback instances are unequal.
 */
data class DispatchRestaurantSelectionViewState(
    val showLoading: Boolean,
    val onBackClick: () -> Unit,
    @JvmField
    val topAppBarTitle: String,
    @JvmField
    val topAppBarNavigationAction: AppBarAction,
    val screenHeading: String,
    val showRestaurantTypeHeadings: Boolean,
    val foodAndTreatHeading: String,
    val treatOnlyHeading: String,
    val foodAndTreatRestaurants: ImmutableList<RestaurantDisplayModel>,
    val treatOnlyRestaurants: ImmutableList<RestaurantDisplayModel>,
    val onRestaurantSelected: (RestaurantDisplayModel) -> Unit,
    val onScheduleAhead: (RestaurantDisplayModel) -> Unit,
    val isScheduledDeliveryEnabled: Boolean,
    val snackbarHostState: SingleFlightRunner
)
