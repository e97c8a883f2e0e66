package app.menu

import app.account.CartRepository
import app.cart3.DeliveryMode

/**
 * The menu side of switching the cart to another restaurant: which of the cart's products that
 * restaurant's menu lacks. The location screens' view models (FindLocationMapViewModel,
 * LocationDetailViewModel) ask before they move the cart; the main view model only holds one.
 */
class MenuRepository(
    private val restaurantSource: CartRepository.RestaurantSource,
    private val cartRepository: CartRepository,
) {
    /**
     * The names of the cart's items that [restaurantId]'s menu (for the cart's delivery mode) does
     * not offer. A product is matched by its chain product id, which the restaurants share; an item
     * whose product the current menu does not know counts as missing. Without a cart, or with an
     * empty one, the restaurant starts the order (a new pickup cart there) and nothing is missing.
     * Throws [CartRepository.CartException] when the restaurant or its menu cannot be loaded.
     */
    suspend fun findMissingProducts(restaurantId: String): List<String> {
        val current = cartRepository.currentCart()
        if (current == null || current.cart.items.isEmpty()) {
            // Nothing in a bag to lose: the selected restaurant starts the order (a pickup cart there).
            val (restaurant, menu) = restaurantSource.restaurantAndMenu(restaurantId, DeliveryMode.PICKUP_INSIDE)
                ?: throw CartRepository.CartException("No restaurant $restaurantId for the cart")
            cartRepository.createPickupCart(restaurant, menu)
            return emptyList()
        }
        val (restaurant, menu) = restaurantSource.restaurantAndMenu(restaurantId, current.cart.deliveryMode)
            ?: throw CartRepository.CartException("No restaurant $restaurantId for the cart")
        val missing = current.cart.items.filter { item ->
            val chainProductId = current.menu.findProductById(item.productId)?.chainProductId
            chainProductId == null || menu.findProductByChainId(chainProductId) == null
        }.map { it.name }
        // The bag moves there (the user confirmed the change); the server names what it could not move.
        return (missing + cartRepository.transferCart(restaurant, menu)).distinct()
    }
}
