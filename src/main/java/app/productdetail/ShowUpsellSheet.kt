package app.productdetail

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

/**
 * The Upsell State. Contains the current upsell relevant information
 */
data class ShowUpsellSheet(
    val upsellItem: MenuProduct,
    val optionGroups: List<ProductOptionGroup>,
    val hash: String?,
    val rank: String?,
    val modelSuffix: String?
): ProductSelection()
