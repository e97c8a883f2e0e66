package menu

import kotlinx.serialization.Serializable

/**
 * The menu item screen (a product's detail) for the product [productId]. The product itself (a
 * Parcelable MenuProduct, which route arguments can't carry) travels in the destination's saved state
 * under "menuProduct", the argument name the product detail's view model reads.
 */
@Serializable
data class MenuItemRoute(val productId: String)
