package app.productdetail

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption

/**
 * UI callbacks for the product detail screen, grouped so one value can be passed down; upsell
 * handlers take an extra untyped argument.
 */
data class ProductDetailActions(
    val onClickClose: () -> Unit,
    val onClickAddToOrder: () -> Unit,
    val onClickCustomize: (ProductOption) -> Unit,
    val onClickMakeItACombo: () -> Unit,
    val onSizeSelected: (ProductOption) -> Unit,
    val onClickChoiceOption: (ProductOption) -> Unit,
    val onClickMinus: () -> Unit,
    val onClickPlus: () -> Unit,
    val onClickNutritionalInfo: () -> Unit,
    val handleEvents: (event: ProductCustomizationEvent) -> Unit,
    val hideModal: () -> Unit,
    val dismissUpsell: () -> Unit,
    val continueClearCustomizations: (SubproductCustomizationOption) -> Unit,
    val onClickAddUpsellToOrder: (SubproductOption, MenuProduct, Any?) -> Unit,
    val onClickCustomizeUpsell: (MenuProduct, SubproductOption?, Any?) -> Unit,
    val onUpsellSizeChange: (SubproductOption) -> Unit
)
