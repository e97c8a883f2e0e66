/*
 * Groups the callbacks a product detail screen invokes for user input: closing, adding to order,
 * size, quantity and choice changes, nutritional info, the upsell sheet and the
 * clear-customizations modal. The holder calls nothing itself, and each lambda is supplied by
 * whoever builds it.
 */
package app.productdetail

import com.selnonex.dairyqueen.common.domain.menu.MenuProduct
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import productdetail.ProductDetailEvent

data class ProductDetailActions(
    val onClickClose: () -> Any?,
    val onClickAddToOrder: () -> Unit,
    val onClickCustomize: (ProductOption) -> Unit,
    val onClickMakeItACombo: () -> Unit,
    val onSizeSelected: (ProductOption) -> Unit,
    val onClickChoiceOption: (ProductOptionGroup) -> Unit,
    val onClickMinus: () -> Unit,
    val onClickPlus: () -> Unit,
    val onClickNutritionalInfo: () -> Unit,
    val handleEvents: (event: ProductDetailEvent) -> Unit,
    val hideModal: () -> Unit,
    val hideUpsellBottomSheet: () -> Unit,
    val continueClearCustomizations: (ProductOption) -> Unit,
    val onClickAddUpsellToOrder: (MenuProduct, List<ProductOptionGroup>, String?) -> Unit,
    val onClickCustomizeUpsell: (MenuProduct, List<ProductOptionGroup>, String?) -> Unit,
    val updateUpsellItemSize: (ProductOption) -> Unit
)
