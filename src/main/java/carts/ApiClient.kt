package carts

import app.account.CartRepository
import app.cart3.DeliveryMode
import app.dinein.CartCreationResult
import app.dinein.CreationError
import app.dinein.CreationSuccess
import app.settings3.AppPreferences
import kotlinx.coroutines.CancellationException

/**
 * Creates the dine-in cart at the restaurant the guest is seated in (the dine-in view model's
 * restaurantRepository): the restaurant and its menu come from [restaurantSource], the cart from
 * the ordering API through [cartRepository], which then holds it as the in-progress cart.
 */
class ApiClient(
    private val cartRepository: CartRepository,
    private val restaurantSource: CartRepository.RestaurantSource,
    private val appPreferences: AppPreferences,
) {
    /**
     * CreationSuccess with the new cart, or CreationError with what failed: the restaurant or its
     * menu could not be loaded, or the ordering API refused the cart.
     */
    suspend fun createCart(restaurantId: String): CartCreationResult = try {
        val (restaurant, menu) = restaurantSource.restaurantAndMenu(restaurantId, DeliveryMode.DINE_IN)
            ?: throw IllegalStateException("No restaurant or menu for restaurant $restaurantId")
        val inProgressCart = cartRepository.createCart(
            restaurant, menu, DeliveryMode.DINE_IN, appPreferences.getCheckoutAccessToken()
        )
        CreationSuccess(inProgressCart.cart)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        CreationError(e)
    }
}
