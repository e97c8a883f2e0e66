/*
 * Navigation action that carries a chosen menu product and an optional view origin to the product
 * detail destination. The arguments getter packs both into a Bundle under fixed keys. It picks
 * Parcelable or Serializable storage by checking the declared classes at runtime, and it always
 * adds isEdit as false. hashCode and toString include that constant isEdit alongside the two real
 * properties.
 */
package app.menu3

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.production.R
import java.io.Serializable

data class ActionMenuProductsFragmentToProductDetail(
    val menuProduct: MenuProduct,
    val productViewOrigin: ProductViewOrigin?,
) : NavDirections {
    override val actionId: Int
        get() = R.id.action_menuProductsFragment_to_productDetail

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // The branch is chosen from the MenuProduct class, not the instance. If the class
            // implements neither interface, reading arguments throws, so navigating with this
            // action fails.
            if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java)) {
                result.putParcelable("menuProduct", this.menuProduct as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
                result.putSerializable("menuProduct", this.menuProduct as Serializable)
            } else {
                throw UnsupportedOperationException(
                    MenuProduct::class.java.name.toString() + " must implement Parcelable or Serializable or must be an Enum.",
                )
            }

            result.putBoolean("isEdit", false)
            // Unlike menuProduct, an origin type that is neither Parcelable nor Serializable is
            // silently left out instead of throwing. A null origin is stored as null under its
            // key.
            if (Parcelable::class.java.isAssignableFrom(ProductViewOrigin::class.java)) {
                result.putParcelable("productViewOrigin", this.productViewOrigin as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductViewOrigin::class.java)) {
                result.putSerializable("productViewOrigin", this.productViewOrigin as Serializable?)
            }

            return result
        }

    // isEdit is always false, so it contributes the constant hash of false.
    override fun hashCode(): Int {
        // Combines menuProduct, isEdit and productViewOrigin in that order with the usual 31
        // multiplier; a null origin contributes 0.
        var result = menuProduct.hashCode()
        result = result * 31 + false.hashCode()
        result = result * 31 + (productViewOrigin?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String =
        "ActionMenuProductsFragmentToProductDetail(menuProduct=$menuProduct, isEdit=false, productViewOrigin=$productViewOrigin)"
}
