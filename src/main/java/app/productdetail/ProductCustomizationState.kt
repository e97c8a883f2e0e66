package app.productdetail

import com.selnonex.dairyqueen.common.domain.locale.CurrencyAmount
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup
import com.selnonex.dairyqueen.features.productdetail.pdp.ProductCustomizationTitleState
import productdetail.PdpSelectionState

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
) {
    /** The options chosen so far, when the state was built from them. */
    var selectedOptions: List<ProductOption> = emptyList()
        private set

    /** What the customization sheet still has to act on; None while nothing is pending. */
    var selectionState: PdpSelectionState = PdpSelectionState.None
        private set

    /**
     * The state the product detail view model builds from the chosen options: no option groups of
     * its own and no confirmation modal.
     */
    constructor(
        options: List<ProductOption>,
        showDoneButton: Boolean,
        price: CurrencyAmount?,
        titleState: ProductCustomizationTitleState,
        isClearButtonEnabled: Boolean,
        selectionState: PdpSelectionState
    ) : this(emptyList(), showDoneButton, price, titleState, isClearButtonEnabled, NoCustomizationModal) {
        this.selectedOptions = options
        this.selectionState = selectionState
    }
}
