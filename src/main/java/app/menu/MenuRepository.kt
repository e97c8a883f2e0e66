package app.menu

import app.account.CartRepository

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
     * whose product the current menu does not know counts as missing. No cart gives an empty list.
     * Throws [CartRepository.CartException] when the restaurant or its menu cannot be loaded.
     */
    suspend fun findMissingProducts(restaurantId: String): List<String> {
        val current = cartRepository.cartState.value ?: return emptyList()
        val (_, menu) = restaurantSource.restaurantAndMenu(restaurantId, current.cart.deliveryMode)
            ?: throw CartRepository.CartException("No restaurant $restaurantId for the cart")
        return current.cart.items.filter { item ->
            val chainProductId = current.menu.findProductById(item.productId)?.chainProductId
            chainProductId == null || menu.findProductByChainId(chainProductId) == null
        }.map { it.name }
    }
}
