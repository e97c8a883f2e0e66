/*
 * Product detail effect carrying the upsell product, its customization pairs, hash and suffix.
 */
package app.productdetail

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct

data class NavigateToUpsellPDP(
    val product: MenuProduct,
    val customizationPairs: ArrayList<Any>,
    val hash: String?,
    val modelSuffix: String?,
) : ProductDetailEffect()
