package productdetail

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

/** The upsell modal of the product detail screen: hidden, or showing one recommended product. */
sealed class UpsellModalState {

    object Hidden : UpsellModalState() {
        override fun toString(): String = "Hidden"
    }

    data class Visible(
        val product: MenuProduct,
        val optionGroups: List<ProductOptionGroup>,
        val requestHash: String?,
        val recommendationId: String?,
        val modelSuffix: String?
    ) : UpsellModalState()
}
