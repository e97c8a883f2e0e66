package app.checkout.errors

import com.selnonex.dairyqueen.compose.restaurantcard.RestaurantDisplayModel

/**
 * The delivery cart for now (not scheduled ahead) is created at [restaurant]: the selection goes on to the
 * delivery details.
 */
data class DeliveryCartCreationSuccess(
    val restaurant: RestaurantDisplayModel,
) : ErrorMessageHolder()
