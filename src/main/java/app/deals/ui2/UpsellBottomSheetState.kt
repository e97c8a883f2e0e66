/*
 * Bundles what one upsell bottom sheet shows: its Material 3 sheet state, the texts, one product's
 * details and the callbacks. Image URL, sizes, price and the size, add and customize callbacks are
 * nullable, while onDismiss is non-null.
 */
package app.deals.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import app.productdetail.state.SizeState as SizeOption

/**
 * Sizes use the product detail SizeState type under the alias SizeOption.
 */
@OptIn(ExperimentalMaterial3Api::class)
data class UpsellBottomSheetState(
    val sheetState: SheetState,
    val heading: String,
    val subheading: String,
    val productName: String,
    val productCalories: String,
    val productImageUrl: String?,
    val productImageContentDesc: String,
    val productSizes: List<SizeOption>?,
    val onProductSizeSelected: ((String) -> Unit)?,
    val addToOrderBtnText: String,
    val productPrice: String?,
    val onAddToOrder: (() -> Unit)?,
    val customizeButtonText: String,
    val onCustomize: (() -> Unit)?,
    val dismissButtonText: String,
    val onDismiss: () -> Unit
)
