package app.analytics.forms

import app.analytics.MenuProductGroupAndModifiers
import app.analytics.events.ProductListItem
import app.cart3.CartItem
import app.menu2.Menu2
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The analytics list items the cart's event factory builds from a menu product (with the option
 * groups chosen for it) or from a cart line. The category comes from the given menu and is null
 * without one; the store number is the given store id.
 */
object ProductListItemForms {

    /**
     * One unit of [product]: its price plus the cost of every option selected in [modifierGroups]
     * (for example 3.49 + 0.50 + 1.00 = 4.99), the selected options' names (without "Add/Remove
     * Ingredients") as the variant, and the product tile version as the rank when it is a number.
     */
    fun fromMenuProduct(
        menu: Menu2?,
        product: MenuProduct,
        storeId: String?,
        modifierGroups: List<MenuProductGroupAndModifiers>,
        productTileVersion: String? = null,
    ): ProductListItem {
        val selected = modifierGroups.flatMap { group -> group.options.orEmpty().filter { it.isSelected } }
        val price = product.cost.amount + selected.sumOf { it.cost.amount.toDouble() }.toFloat()
        return ProductListItem(
            itemName = product.name,
            itemId = product.id,
            chainProductId = product.chainProductId,
            price = price,
            storeNumber = storeId,
            categoryName = menu?.findCategoryByMenuProductId(product.id)?.name,
            itemListName = null,
            quantity = 1,
            country = product.cost.country,
            isDigitalExclusive = product.isDigitalExclusive,
            isUpsell = product.isUpsellProduct,
            variant = selected.filter { it.name != "Add/Remove Ingredients" }.joinToString(", ") { it.name.orEmpty() },
            pdpImage = product.desktopCustomizeImage,
            thumbnailListImage = product.mobileWebappMenuImage,
            rank = productTileVersion?.toIntOrNull(),
        )
    }

    /**
     * A cart line: the line total split per unit and rounded to cents (7.50 for 3 gives 2.50; a
     * quantity of 0 or 1 keeps the total), with the line's options as the variant.
     */
    fun fromCartItem(menu: Menu2?, item: CartItem, storeId: String?): ProductListItem {
        val menuProduct = menu?.findProductById(item.productId)
        val total = item.totalCost.amount
        val unitPrice = if (item.quantity != 0 && item.quantity != 1) total / item.quantity else total
        return ProductListItem(
            itemName = item.name,
            itemId = item.id,
            chainProductId = menuProduct?.chainProductId,
            price = BigDecimal(unitPrice.toDouble()).setScale(2, RoundingMode.HALF_EVEN).toFloat(),
            storeNumber = storeId,
            categoryName = menu?.findCategoryByMenuProductId(item.productId)?.name,
            itemListName = null,
            quantity = item.quantity,
            country = item.baseCost.country,
            isDigitalExclusive = menuProduct?.isDigitalExclusive,
            isUpsell = item.isUpsellProduct,
            variant = item.modifiersSummary(),
            pdpImage = menuProduct?.desktopCustomizeImage,
            thumbnailListImage = menuProduct?.mobileWebappMenuImage,
        )
    }
}
