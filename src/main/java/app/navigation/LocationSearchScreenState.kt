/*
 * Gathers the toolbar state, pager state and callbacks of the location search screen.
 * ScreenComposable's page-index branch passes most of the callbacks to the pickup map page and
 * three of them to the delivery address page.
 */
package app.navigation

import androidx.compose.foundation.pager.PagerState

public data class DispatchLocationSearchScreenState(
    val headerState: DispatchLocationToolbarState,
    val onAddressSearchClick: () -> Unit,
    val onStoreSearchSuccess: (String?, Double, Double) -> Unit,
    val onNavigateBack: () -> Unit,
    val onClickSearchBar: () -> Unit,
    val onEnableLocationPermissionsClick: () -> Unit,
    val onClickRestaurantDetails: (SimpleRestaurant) -> Unit,
    val onLocationSelected: (SimpleRestaurant) -> Unit,
    val onHandleMissingItems: (SimpleRestaurant) -> Unit,
    val onConfirmLocationChange: (UnavailableRestaurant) -> Unit,
    val pagerState: PagerState,
)
