/*
 * Dashboard popup event asking to show a product. CartResultError reads only
 * menuProduct.chainProductId from it and opens either product detail or, with no current route,
 * the find-location flow.
 */
package app.dashboard

import com.selnonex.dairyqueen.common.analytics.event.ProductViewOrigin
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct

public class GoToProduct(
  public val menuProduct: MenuProduct,
  public val viewOrigin: ProductViewOrigin,
) : DashboardPopupEvent() {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is GoToProduct) return false

    if (menuProduct != other.menuProduct) return false
    if (viewOrigin != other.viewOrigin) return false

    return true
  }

  /**
   * Two events for one product with different viewOrigin values are unequal, though
   * CartResultError never reads viewOrigin.
   */
  override fun hashCode(): Int {
    var result = menuProduct.hashCode()
    result = 31 * result + (viewOrigin.hashCode())
    return result
  }

  override fun toString(): String = "GoToProduct(menuProduct=$menuProduct, viewOrigin=$viewOrigin)"
}
