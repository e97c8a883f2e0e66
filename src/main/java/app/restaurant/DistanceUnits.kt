package app.restaurant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Units of a card's distance: kilometers in Canada, miles in the US.
 */
@Serializable
@SerialName("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.DistanceUnits")
enum class DistanceUnits {
    Miles,
    Kilometers,
}
