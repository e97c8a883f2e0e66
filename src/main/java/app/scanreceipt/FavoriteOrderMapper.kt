/*
 * Converts a FavoriteOrder2 response into the domain FavoriteOrder, filling defaults where item
 * data is missing. It also turns a pager's current page and offset fraction into an absolute
 * scroll distance in pixels.
 */
package app.scanreceipt

import com.selnonex.dairyqueen.common.domain.favorites.FavoriteItem
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteItemOption
import com.selnonex.dairyqueen.common.domain.favorites.FavoriteOrder
import app.menu4.FavoriteOrder2
import kotlin.math.roundToLong

object FavoriteOrderMapper {
  /**
   * A null entry in items still yields a FavoriteItem: its nullable fields stay null, quantity
   * becomes 1, instructions become an empty string and options null; option quantities also
   * default to 1.
   */
  fun toFavoriteOrder(response: FavoriteOrder2): FavoriteOrder {
    return FavoriteOrder(
        id = response.id,
        name = response.name,
        restaurantId = response.restaurantId,
        storeName = response.storeName,
        items = response.items.map { item ->
          FavoriteItem(
              productId = item?.productId,
              name = item?.name,
              recipient = item?.recipient,
              quantity = item?.quantity?.toInt() ?: 1,
              specialInstructions = item?.specialInstructions.orEmpty(),
              options = item?.options?.map { option ->
                FavoriteItemOption(
                    optionId = option?.optionId,
                    name = option?.name,
                    quantity = option?.quantity?.toInt() ?: 1
                )
              }
          )
        },
        available = response.available,
        isDefault = response.isDefault
    )
  }

  /**
   * Example: page 2, pageSize 300, pageSpacing 20 and fraction 0.25 give 2 × 320 = 640 plus 0.25 ×
   * 320 = 80, so 720.
   */
  fun calculateTotalCost(cartItem: androidx.compose.foundation.pager.PagerState): Long {
    val productTotal = cartItem.currentPage.toLong() * (cartItem.layoutInfo.pageSize + cartItem.layoutInfo.pageSpacing)
    val modifierTotal = cartItem.currentPageOffsetFraction * (cartItem.layoutInfo.pageSize + cartItem.layoutInfo.pageSpacing)
    // Only the fractional part needs rounding; the page part is already whole.
    return productTotal + modifierTotal.roundToLong()
  }
}
