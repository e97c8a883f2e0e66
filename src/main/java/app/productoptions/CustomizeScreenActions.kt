/*
 * Bundles the callbacks the customization screen fires: option selection events that carry the
 * option and its group, stepping into an option with its selection mode, customize, toolbar and
 * clear-modal events, allergen requests by string and modal dismissal.
 */
package app.productoptions

import com.selnonex.dairyqueen.common.domain.productdetail.ProductOption
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

/**
 * Quantity changes pass a signed delta, and the mapper sends 1 or -1.
 */
data class CustomizeScreenActions(
    // region Option Options Selection Events
    val onQuantitySelectChanged: (ProductOption, ProductOptionGroup, Int) -> Unit,
    val onSingleSelectClicked: (ProductOption, ProductOptionGroup) -> Unit,
    val onMultiSelectClicked: (ProductOption, ProductOptionGroup) -> Unit,
    val onStepIntoClicked: (ProductOption, ProductOptionGroup, SelectionMode) -> Unit,
    val onCustomizeClicked: (ProductOption) -> Unit,
    // endregion

    // region Modal and Toolbar Events
     val onClearButtonClicked: () -> Unit,
     val onClearConfirmed: () -> Unit,
     val onBackClicked: () -> Unit,
     val onDoneClicked: () -> Unit,
    // endregion

    val onAllergensClicked: (String) -> Unit,
    val hideModal: () -> Unit
)
