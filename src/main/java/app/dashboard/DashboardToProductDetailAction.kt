/*
 * Navigation action from the dashboard to product detail, implementing NavDirections. actionId
 * names the destination, and arguments packs menuProduct, a fixed isEdit of false and the optional
 * productViewOrigin into a new Bundle on each read. Equality, hashing and toString cover those
 * same values.
 */
package app.dashboard

import android.os.Bundle
import android.os.Parcelable
import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.production.R
import u8.NavDirections
import java.io.Serializable

public class DashboardToProductDetailAction(
  public val menuProduct: MenuProduct,
  public val productViewOrigin: ProductViewOrigin?,
) : NavDirections {
  override val actionId: Int = R.id.action_dashboardFragment_to_productDetail

  override val arguments: Bundle
    get() {
      val result = Bundle()
      // The check is on the declared MenuProduct class, not the instance, so the same branch is
      // taken every time. If that type is neither Parcelable nor Serializable, every read of
      // arguments throws.
      if (Parcelable::class.java.isAssignableFrom(MenuProduct::class.java)) {
        result.putParcelable("menuProduct", this.menuProduct as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(MenuProduct::class.java)) {
        result.putSerializable("menuProduct", this.menuProduct as Serializable)
      } else {
        throw UnsupportedOperationException(MenuProduct::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      result.putBoolean("isEdit", false)
      // If ProductViewOrigin is neither Parcelable nor Serializable, its value is left out of the
      // bundle without an error. A null origin is stored as null under its key.
      if (Parcelable::class.java.isAssignableFrom(ProductViewOrigin::class.java)) {
        result.putParcelable("productViewOrigin", this.productViewOrigin as Parcelable?)
      } else if (Serializable::class.java.isAssignableFrom(ProductViewOrigin::class.java)) {
        result.putSerializable("productViewOrigin", this.productViewOrigin as Serializable?)
      }
      return result
    }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || other::class != this::class) return false

    other as DashboardToProductDetailAction

    if (this.menuProduct != other.menuProduct) return false
    if (this.productViewOrigin != other.productViewOrigin) return false

    return true
  }

  override fun hashCode(): Int {
    var result = menuProduct.hashCode()
    // isEdit is always false
    result = 31 * result + false.hashCode()
    result = 31 * result + (productViewOrigin?.hashCode() ?: 0)
    return result
  }

  override fun toString(): String =
      "ActionDashboardFragmentToProductDetail(menuProduct=$menuProduct, isEdit=false, productViewOrigin=$productViewOrigin)"
}
