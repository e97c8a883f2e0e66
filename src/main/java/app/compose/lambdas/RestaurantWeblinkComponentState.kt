/*
 * Bundles a header and an ordered list of link entries, as used by both the delivery and the
 * social link sections. Equality is by value, so a rebuilt state with equal contents compares
 * equal to the previous one.
 */
package app.compose.lambdas

import androidx.compose.runtime.Immutable

@Immutable
class RestaurantWeblinkComponentState(
    restaurantWeblinkHeader: String,
    restaurantWeblinkButtonStates: ArrayList<RestaurantWeblinkButtonState>,
) {

    val restaurantWeblinkButtonStates: List<RestaurantWeblinkButtonState> = restaurantWeblinkButtonStates

    val restaurantWeblinkHeader: String = restaurantWeblinkHeader

    /** The same state from any list of buttons (the location detail builds them with mapNotNull); the list is copied. */
    constructor(restaurantWeblinkHeader: String, restaurantWeblinkButtonStates: List<RestaurantWeblinkButtonState>) :
        this(restaurantWeblinkHeader, ArrayList(restaurantWeblinkButtonStates))

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is RestaurantWeblinkComponentState) {
            return false
        }
        // List equality compares elements one by one in order, using
        // RestaurantWeblinkButtonState.equals.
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
