/*
 * Describes the navigation action to the product detail destination, carrying a menu product and
 * an optional view origin. The navigation component uses actionId to pick the destination and
 * arguments to get the Bundle. arguments builds a new Bundle from the two fields on each read,
 * with isEdit always false. equals, hashCode and toString cover those same values, so two actions
 * with equal product and origin compare equal.
 */
package app.menu.categories

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.production.R
import java.io.Serializable

public class ActionMenuCategoriesFragmentToProductDetail(
  menuProduct: MenuProduct,
  productViewOrigin: ProductViewOrigin?
) : NavDirections {
  public val menuProduct: MenuProduct = menuProduct

  public val productViewOrigin: ProductViewOrigin? = productViewOrigin

  override val actionId: Int = R.id.action_menuCategoriesFragment_to_productDetail

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is made on the declared class, not the instance, so a product type that is
      // neither Parcelable nor Serializable throws on every read of arguments.
      if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java)) {
        result.putParcelable("menuProduct", this.menuProduct as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
        result.putSerializable("menuProduct", this.menuProduct as Serializable)
      } else
          throw UnsupportedOperationException(MenuProduct::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
      result.putBoolean("isEdit", false)
      // Unlike the product, an origin type that is neither kind is left out of the Bundle without
      // an error.
      if (Parcelable::class.java.isAssignableFrom(ProductViewOrigin::class.java)) {
        result.putParcelable("productViewOrigin", this.productViewOrigin as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProductViewOrigin::class.java)) {
        result.putSerializable("productViewOrigin", this.productViewOrigin as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionMenuCategoriesFragmentToProductDetail) return false
    if (this.menuProduct != other.menuProduct) return false
    if (this.productViewOrigin != other.productViewOrigin) return false
    return true
  }

  override fun hashCode(): Int {
    var result = menuProduct.hashCode()
    result = 31 * result + false.hashCode()
    result = 31 * result + productViewOrigin.hashCode()
    return result
  }

  override fun toString(): String =
      "ActionMenuCategoriesFragmentToProductDetail(menuProduct=$menuProduct, isEdit=false, productViewOrigin=$productViewOrigin)"
}
