package app.restaurant

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Availability of a restaurant as shown on its card. The order follows the restaurant's own
 * availability values, which the display mapper converts by position.
 */
@Serializable
@SerialName("com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel.AvailabilityStatus")
enum class AvailabilityStatus {
    ComingSoon,
    Texas,
    Quebec,
    TempClosed,
    NonITP,
    ITPOpen,
    ITPClosed,
    TempUnavailable,
}
