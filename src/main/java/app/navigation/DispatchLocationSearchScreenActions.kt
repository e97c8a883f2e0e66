package app.navigation

import com.selnonex.dairyqueen.common.domain.dispatch.DispatchAddressModel
import com.selnonex.dairyqueen.common.domain.dispatch.UserDispatchAddressModel
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * What the pickup/delivery location screen (FindLocationMapSearchScreen) hands back to
 * DispatchLocationSearchFragment, in the order the fragment builds it.
 */
class DispatchLocationSearchScreenActions(
    val goBack: () -> Unit,
    val onAddressSearchClick: () -> Unit,
    val navigateToDispatchSearchResults: (List<*>, DispatchAddressModel, UserDispatchAddressModel) -> Unit,
    val onClickSearchBar: () -> Unit,
    val onEnableLocationPermissionsClick: () -> Unit,
    val onClickRestaurantDetails: (RestaurantDisplayModel) -> Unit,
    val onLocationSelected: (Boolean) -> Unit,
    val onHandleMissingItems: (List<*>) -> Unit,
    val onConfirmLocationChange: (RestaurantDisplayModel) -> Unit,
)
