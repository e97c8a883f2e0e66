package productdetail

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.features.productdetail.pdp.PdpError

/**
 * What the product detail view model holds for its screen: the product, the cart item it edits
 * (if any), the chosen options, the error to show and the quantity.
 */
data class ProductDetailState(
    val product: MenuProduct,
    val cartItemId: String?,
    val selectedOptions: List<ProductOption>,
    val isEditing: Boolean,
    val error: PdpError?,
    val invalidSubmitCount: Int,
    val categoryName: String?,
    val calories: Int?,
    val price: String?,
    val quantity: Int = 0,
    val optionGroups: List<ProductOptionGroup> = emptyList(),
)
