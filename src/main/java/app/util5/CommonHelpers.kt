/*
 * Builds analytics ProductListItem records from either a menu product with its chosen option
 * groups or a cart line, filling category, chain product id and images from Menu2 lookups when a
 * menu is given. It also turns a Throwable into readable error text and writes one string
 * preference. Every public call is a companion static that forwards to the private Factory object,
 * so callers need no instance, and nothing is shared between calls.
 */
package app.util5

import android.content.SharedPreferences
import app.analytics.events.ProductListItem
import app.cart3.CartItem
import app.menu2.Menu2
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import java.math.BigDecimal
import java.math.RoundingMode

class CommonHelpers(@JvmField val kind: Int) {

    /**
     * Holds the actual builders; the companion only forwards to it.
     */
    private object Factory {
        fun fromMenuProduct(
            menu: Menu2?,
            product: MenuProduct,
            storeId: String?,
            modifierGroups: List<ProductOptionGroup>,
            productTileVersion: String?
        ) : ProductListItem {
            // Price is the product's base amount plus the cost of every selected option in every
            // group, summed as Double and narrowed to Float; a base of 3.49 with options of 0.50
            // and 0.75 gives 4.74, and groups with no selection add nothing.
            val priceFloat = product.cost.amount + modifierGroups.sumOf { group -> group.getSelectedOptions().orEmpty().sumOf { it.cost.amount.toDouble() } }.toFloat()
            // The variant text joins the selected option names with ", " but leaves out options
            // named "Add/Remove Ingredients", and rank is null unless productTileVersion parses as
            // an Int.
            return ProductListItem(
                itemName = product.name,
                itemId = product.id,
                chainProductId = product.chainProductId,
                price = priceFloat,
                storeNumber = storeId,
                categoryName = menu?.findCategoryByMenuProductId(product.id)?.name,
                itemListName = null,
                quantity = 1,
                country = product.cost.country,
                isDigitalExclusive = product.isDigitalExclusive,
                isUpsell = product.isUpsellProduct,
                variant = modifierGroups.flatMap { option ->
                    option.getSelectedOptions().orEmpty().filter { it.name != "Add/Remove Ingredients" }
                }.joinToString(", ") { it.name.orEmpty() },
                pdpImage = product.desktopCustomizeImage,
                thumbnailListImage = product.mobileWebappMenuImage,
                rank = productTileVersion?.toIntOrNull()
            )
        }

        fun fromCartItem(menu: Menu2?, item: CartItem, storeId: String?) : ProductListItem {
            val menuProduct = menu?.findProductById(item.productId)
            // A quantity of 0 or 1 keeps the total as the unit price, which also avoids dividing
            // by zero; a total of 9 over quantity 3 gives 3.
            val itemPrice = if (item.quantity != 0 && item.quantity != 1) {
                item.totalCost.amount / item.quantity
            } else {
                item.totalCost.amount
            }
            // The unit price is rounded to two decimals with banker's rounding, and fields taken
            // from the menu product stay null when the product is not on the given menu.
            return ProductListItem(
                itemName = item.name,
                itemId = item.id,
                chainProductId = menuProduct?.chainProductId,
                price = BigDecimal(itemPrice.toDouble()).setScale(2, RoundingMode.HALF_EVEN).toFloat(),
                storeNumber = storeId,
                categoryName = menu?.findCategoryByMenuProductId(item.productId)?.name,
                itemListName = null,
                quantity = item.quantity,
                country = item.baseCost.country,
                isDigitalExclusive = menuProduct?.isDigitalExclusive,
                isUpsell = item.isUpsellProduct,
                variant = item.modifiersSummary(),
                pdpImage = menuProduct?.desktopCustomizeImage,
                thumbnailListImage = menuProduct?.mobileWebappMenuImage
            )
        }

        /**
         * Falls back to the full stack trace when the message is null, empty or only whitespace,
         * so the result is never blank from a missing message.
         */
        fun getErrorMessage(systemError: Throwable): String {
            val emptyPlaceHolder = systemError.message
            return if (emptyPlaceHolder.isNullOrBlank()) {
                systemError.stackTraceToString()
            } else {
                emptyPlaceHolder
            }
        }
    }

    companion object {
        @JvmStatic
        fun fromMenuProduct(
            menu: Menu2?,
            product: MenuProduct,
            storeId: String?,
            modifierGroups: List<ProductOptionGroup>,
            productTileVersion: String? = null
        ) : ProductListItem = Factory.fromMenuProduct(menu, product, storeId, modifierGroups, productTileVersion)

        @JvmStatic
        fun fromCartItem(menu: Menu2?, item: CartItem, storeId: String?) : ProductListItem =
            Factory.fromCartItem(menu, item, storeId)

        @JvmStatic
        fun getErrorMessage(throwable: Throwable): String = Factory.getErrorMessage(throwable)

        /** Stores [value] under [key]; a null value removes the key (SignUpViewModel's referral code). */
        @JvmStatic
        fun putString(preferences: SharedPreferences, key: String, value: String?) {
            // apply() updates the in-memory preferences at once and writes to disk in the
            // background without reporting failure.
            preferences.edit().putString(key, value).apply()
        }
    }
}
