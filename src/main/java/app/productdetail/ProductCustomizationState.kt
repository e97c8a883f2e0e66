package app.productdetail

import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductCustomizationTitleState

/**
 * Customization sheet state; price may be null, and a modal state is always set.
 */
data class ProductCustomizationState(
    val optionGroups: List<ProductOptionGroup>,
    val showDoneButton: Boolean,
    val price: CurrencyAmount?,
    val titleState: ProductCustomizationTitleState,
    val isClearButtonEnabled: Boolean,
    val productCustomizationModalState: ProductCustomizationModalState
)
