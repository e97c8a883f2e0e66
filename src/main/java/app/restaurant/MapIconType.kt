package app.restaurant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Pin drawn for a restaurant on the map: the favorite wins over online availability.
 */
@Serializable
@SerialName("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.MapIconType")
enum class MapIconType {
    Favorite,
    OnlineAvailable,
    OnlineUnavailable,
}
