package app.menu2

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct

/**
 * Full domain menu aggregate.
 *
 * Holds top-level category groupings and provides convenience
 * lookup/query helpers for categories and products.
 */
data class Menu(
    val topCategories: List<MenuTopCategory>
) {

    /**
     * Finds a category by its id across all top categories.
     */
    fun findCategoryById(categoryId: String): MenuCategory? =
        topCategories
            .flatMap { it.categories }
            .firstOrNull { it.id == categoryId }

    /**
     * Finds the first category that contains a product matching [menuProductId].
     */
    fun findCategoryByMenuProductId(menuProductId: String): MenuCategory? =
        topCategories
            .flatMap { it.categories }
            .firstOrNull { category ->
                category.products?.any { product ->
                    product.productId == menuProductId
                } ?: false
            }

    /**
     * Finds a product by its chain product id.
     */
    fun findProductByChainId(chainProductId: String): MenuProduct? =
        topCategories.flatMap { it.categories }
            .flatMap { it.products ?: emptyList() }
            .firstOrNull { it.chainProductId == chainProductId }

    /**
     * Finds a product by its product id.
     */
    fun findProductById(productId: String): MenuProduct? =
        topCategories.flatMap { it.categories }
            .flatMap { it.products ?: emptyList() }
            .firstOrNull { it.productId == productId }
}
