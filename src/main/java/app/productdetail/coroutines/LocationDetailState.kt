/*
 * Holds what the detail screen needs from the ViewModel: the restaurant, its display model, the
 * signed-in flag and the hour groups. equals and hashCode compare every field.
 */
package app.productdetail.coroutines

import com.selnonex.dairyqueen.common.domain.restaurants.Restaurant
import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

class LocationDetailState(
    val restaurantDisplayModel: RestaurantDisplayModel,
    val userIsLoggedIn: Boolean,
    val restaurant: Restaurant,
    val restaurantHours: List<RestaurantHours>,
) {
    override fun toString(): String {
        return "LocationDetailState(restaurantDisplayModel=" + restaurantDisplayModel +
            ", userIsLoggedIn=" + userIsLoggedIn + ", restaurant=" + restaurant +
            ", restaurantHours=" + restaurantHours + ")"
    }

    /**
     * Folds the fields in declaration order: ((display × 31 + 1231 or 1237) × 31 + restaurant) ×
     * 31 + hours, with the Boolean using java.lang.Boolean's hash values.
     */
    override fun hashCode(): Int {
        val displayHash = restaurantDisplayModel.hashCode()
        var result = displayHash * 31
        val loggedInFlag = if (userIsLoggedIn) 1231 else 1237
        result += loggedInFlag
        val restaurantHash = restaurant.hashCode()
        result = (result * 31) + restaurantHash
        val hoursHash = restaurantHours.hashCode()
        return (result * 31) + hoursHash
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Any value that is not a LocationDetailState, null included, fails the safe cast and
        // returns false.
        val state = other as? LocationDetailState ?: return false

        if (restaurantDisplayModel != state.restaurantDisplayModel) return false
        if (userIsLoggedIn != state.userIsLoggedIn) return false
        if (restaurant != state.restaurant) return false
        return restaurantHours == state.restaurantHours
    }


}
