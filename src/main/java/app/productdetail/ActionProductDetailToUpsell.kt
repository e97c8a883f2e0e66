/*
 * Describes one navigation step from product detail to the upsell detail screen, carrying the
 * chosen product, its option choices, the view origin, a request hash and a model suffix. `a()`
 * gives the action's resource id and `b()` packs the arguments into a `Bundle` under fixed keys.
 * Two arguments are never taken from the constructor: `cartItemId` is always null and `isEdit` is
 * always false. `equals`, `hashCode` and `toString` all compare, hash or print the option array by
 * its contents, so two instances built from equal data are interchangeable.
 */
package app.productdetail

import android.os.Bundle
import android.os.Parcelable
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair
import com.selnonex.dairyqueen.production.R
import java.io.Serializable
import u8.b0_2

class ActionProductDetailToUpsell(
	val menuProduct: MenuProduct,
	val optionChoices: Array<OptionChoicePair>?,
	val productViewOrigin: ProductViewOrigin?,
	val requestHash: String?,
	val modelSuffix: String?
) : b0_2 {

	override fun a(): Int = R.id.action_productDetailFragment_to_productUpsellDetailFragment

	override fun b(): Bundle {
		return Bundle().apply {
			// The check is made on the declared class, not on the instance, so the branch is the
			// same for every call. If `MenuProduct` is neither `Parcelable` nor `Serializable`,
			// building the bundle throws instead of dropping the product.
			if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java)) {
				putParcelable("menuProduct", this@ActionProductDetailToUpsell.menuProduct as Parcelable)
			} else if (Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
				putSerializable("menuProduct", this@ActionProductDetailToUpsell.menuProduct as Serializable)
			} else {
				throw UnsupportedOperationException(MenuProduct::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
			}
			putString("cartItemId", null as String?)
			// A null choice array is stored as a null entry under "optionIds", not omitted.
			putParcelableArray("optionIds", optionChoices as Array<out Parcelable>?)
			putBoolean("isEdit", false)
			// Unlike `menuProduct`, a `ProductViewOrigin` type that is neither `Parcelable` nor
			// `Serializable` writes nothing and raises no error.
			if (Parcelable::class.java.isAssignableFrom(ProductViewOrigin::class.java)) {
				putParcelable("productViewOrigin", productViewOrigin as Parcelable?)
			} else if (Serializable::class.java.isAssignableFrom(ProductViewOrigin::class.java)) {
				putSerializable("productViewOrigin", productViewOrigin as Serializable?)
			}
			putString("requestHash", requestHash)
			putString("modelSuffix", modelSuffix)
		}
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other == null || javaClass != other.javaClass) return false

		other as ActionProductDetailToUpsell
		// `contentEquals` treats two null arrays as equal, and two separate arrays with equal
		// elements in the same order as equal.
		return (menuProduct == other.menuProduct
				&& optionChoices.contentEquals(other.optionChoices)
				&& productViewOrigin == other.productViewOrigin
				&& requestHash == other.requestHash
				&& modelSuffix == other.modelSuffix)
    }

	override fun hashCode(): Int {
		var result = menuProduct.hashCode()
		// cartItemId is always null
		result = 31 * result
		result = 31 * result + (optionChoices?.contentHashCode() ?: 0)
		// isEdit is always false
		result = 31 * result + false.hashCode()
		result = 31 * result + (productViewOrigin?.hashCode() ?: 0)
		result = 31 * result + (requestHash?.hashCode() ?: 0)
		result = 31 * result + (modelSuffix?.hashCode() ?: 0)
		return result
		}

	override fun toString(): String {
		// The printed name spells out both fragments, and `contentToString` prints "null" for a
		// missing array.
		return ("ActionProductDetailFragmentToProductUpsellDetailFragment(menuProduct=" + menuProduct  + ", cartItemId=null"
                + ", optionIds=" + optionChoices.contentToString()
				+ ", isEdit=false"
		+ ", productViewOrigin=" + productViewOrigin
		+ ", requestHash=" + requestHash
		+ ", modelSuffix=" + modelSuffix
		+ ")")
    }
}
