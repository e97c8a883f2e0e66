package app.productdetail

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.OptionChoicePair

/** Opens the product detail screen of an upsell product with [optionPairs] chosen in advance. */
data class NavigateToUpsellPdp(
    val product: MenuProduct,
    val optionPairs: List<OptionChoicePair>,
    val requestHash: String?,
    val modelSuffix: String?,
) : ProductDetailAction()
