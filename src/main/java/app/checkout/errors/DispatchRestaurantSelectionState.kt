/*
 * Holds the selection snapshot that Screen reads: a loading flag and the restaurants split into
 * food-and-treat and treat-only lists.
 */
package app.checkout.errors

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel
import kotlinx.collections.immutable.ImmutableList

data class DispatchRestaurantSelectionState(
    val isLoading: Boolean,
    val foodAndTreatRestaurants: ImmutableList<RestaurantDisplayModel>,
    val treatOnlyRestaurants: ImmutableList<RestaurantDisplayModel>
)
