package app.productdetail

import app.menu2.Menu2
import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

/**
 * Screen snapshot; cost is preformatted currency text and calories are already multiplied by
 * product quantity.
 */
data class ProductDetailState(
    val product: MenuProduct,
    val menu: Menu2?,
    val optionGroups: List<ProductOptionGroup>,
    val isEdit: Boolean,
    val existingCartItemId: String?,
    val invalidSelections: Int,
    val cost: String?,
    val calories: Int?,
    val topLevelCategoryName: String?,
)
