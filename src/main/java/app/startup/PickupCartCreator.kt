package app.startup

import app.account.CartRepository
import app.cart3.DeliveryMode
import app.cart3.InProgressCart
import app.settings3.AppPreferences

/**
 * Creates the pickup cart that CartCreator resumes on start when a nearby restaurant is open: the
 * restaurant and its menu come from [restaurantSource], the cart from the ordering API through
 * [cartRepository], which then holds it as the in-progress cart.
 */
class PickupCartCreator(
    private val cartRepository: CartRepository,
    private val restaurantSource: CartRepository.RestaurantSource,
    private val appPreferences: AppPreferences,
) {
    /** The new cart at [restaurantId], null when the restaurant or its menu can't be loaded. */
    suspend fun fetchPickupOrder(restaurantId: String): InProgressCart? {
        val (restaurant, menu) =
            restaurantSource.restaurantAndMenu(restaurantId, DeliveryMode.PICKUP_INSIDE) ?: return null
        return cartRepository.createCart(restaurant, menu, DeliveryMode.PICKUP_INSIDE, appPreferences.getCheckoutAccessToken())
    }
}
