package app.compose.lambdas

import app.productdetail.coroutines.LocationDetailState
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * The location detail's head: the restaurant's name and open status, its favorite mark (shown to a signed-in user,
 * who can change the favorite with it) and the start-order action.
 */
data class RestaurantInfoComponentState(
    val name: String,
    val openStatus: RestaurantDisplayModel.OpenStatus,
    val showFavoriteIcon: Boolean,
    val isFavorite: Boolean,
    val onFavoriteIconClicked: () -> Unit,
    val onStartOrderClicked: () -> Unit,
)

/** The detail state's head as the screen draws it, with the two actions bound. */
fun LocationDetailState.toComponentState(
    onFavoriteIconClicked: () -> Unit,
    onStartOrderClicked: () -> Unit,
): RestaurantInfoComponentState = RestaurantInfoComponentState(
    name = restaurant.name ?: restaurantDisplayModel.nickName ?: "",
    openStatus = restaurantDisplayModel.openStatus,
    showFavoriteIcon = userIsLoggedIn,
    isFavorite = restaurantDisplayModel.isFavorite,
    onFavoriteIconClicked = onFavoriteIconClicked,
    onStartOrderClicked = onStartOrderClicked,
)
