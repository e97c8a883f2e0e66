package app.compose.lambdas

import androidx.compose.runtime.Immutable

@Immutable
class RestaurantWeblinkComponentState(
    restaurantWeblinkHeader: String,
    restaurantWeblinkButtonStates: ArrayList<RestaurantWeblinkButtonState>,
) {

    /**
     * The caller's ArrayList is kept as is, not copied; only its type is narrowed to read-only
     * List.
     */
    val restaurantWeblinkButtonStates: List<RestaurantWeblinkButtonState> = restaurantWeblinkButtonStates

    val restaurantWeblinkHeader: String = restaurantWeblinkHeader

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RestaurantWeblinkComponentState) {
            return false
        }
        // List equality is element by element using RestaurantWeblinkButtonState.equals, so the
        // same buttons in another order compare unequal.
        if (restaurantWeblinkButtonStates != other.restaurantWeblinkButtonStates) {
            return false
        }
        if (restaurantWeblinkHeader != other.restaurantWeblinkHeader) {
            return false
        }
        return true
    }

    override fun hashCode(): Int =
        restaurantWeblinkButtonStates.hashCode() * 31 + restaurantWeblinkHeader.hashCode()

    override fun toString(): String =
        "RestaurantWeblinkComponentState(restaurantWeblinkButtonStates=$restaurantWeblinkButtonStates, restaurantWeblinkHeader=$restaurantWeblinkHeader)"
}
