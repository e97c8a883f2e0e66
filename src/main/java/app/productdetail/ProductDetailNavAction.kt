/*
 * Navigation directions that reopen the product detail screen on top of itself for a given
 * product, option choices and view origin. arguments builds the Bundle that
 * ProductDetailFragmentArgs.fromBundle reads, always writing cartItemId as null and isEdit as
 * false. equals, hashCode and toString cover the same values, with arrays compared by content.
 */
package app.productdetail

import android.os.Bundle
import android.os.Parcelable
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import com.selnonex.dairyqueen.production.R
import java.io.Serializable
import u8.NavDirections

class ProductDetailNavAction(
    val menuProduct: MenuProduct,
    val optionIds: Array<OptionChoicePair>?,
    val productViewOrigin: ProductViewOrigin?
) : NavDirections {

    override val actionId: Int
        get() = R.id.action_productDetailFragment_to_productDetailFragment

    override val arguments: Bundle
        get() {
            val bundle = Bundle()
            // MenuProduct is stored as a Parcelable if it is one, otherwise as a Serializable. If
            // it is neither, an UnsupportedOperationException is thrown.
            if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java)) {
                bundle.putParcelable("menuProduct", menuProduct as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
                    throw UnsupportedOperationException(MenuProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                bundle.putSerializable("menuProduct", menuProduct as Serializable)
            }
            bundle.putString("cartItemId", null)
            // A null optionIds stores a null array under the key, which fromBundle turns back into
            // null.
            bundle.putParcelableArray("optionIds", optionIds as Array<Parcelable>?)
            bundle.putBoolean("isEdit", false)
            // Unlike menuProduct, a ProductViewOrigin type that is neither Parcelable nor
            // Serializable is left out without error, so fromBundle reads it as null.
            if (Parcelable::class.java.isAssignableFrom(ProductViewOrigin::class.java)) {
                bundle.putParcelable("productViewOrigin", productViewOrigin as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(ProductViewOrigin::class.java)) {
                bundle.putSerializable(
                    "productViewOrigin", productViewOrigin as Serializable?
                )
            }
            return bundle
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ProductDetailNavAction) {
            return false
        }
        // optionIds is compared with contentEquals, so separate arrays with equal elements match,
        // and two null arrays match too.
        if (menuProduct != other.menuProduct
            || !optionIds.contentEquals(other.optionIds)
            || productViewOrigin != other.productViewOrigin) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = menuProduct.hashCode()
        // cartItemId is always null
        result = 31 * result + 0
        result = 31 * result + (optionIds?.contentHashCode() ?: 0)
        // isEdit is always false
        result = 31 * result + 1237
        result = 31 * result + (productViewOrigin?.hashCode() ?: 0)
        return result
    }

    override fun toString() = "ActionProductDetailFragmentToProductDetailFragment(" +
        "menuProduct=$menuProduct, cartItemId=null, " +
        "optionIds=${optionIds.contentToString()}, " +
        "isEdit=false, " +
        "productViewOrigin=$productViewOrigin)"
}
