package app.productoptions

import androidx.compose.foundation.ScrollState
import app.compose2.SheetStatePair
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

/**
 * Screen state for showing several option groups together. doneButtonState is null whenever the
 * customization state hides the done button.
 */
data class MultipleGroups(
    override val appBarState: AppBarState,
    override val scrollState: ScrollState,
    override val doneButtonState: DoneButtonState?,
    override val scaffoldState: SheetStatePair,
    override val allergenSheetContent: AllergensBottomSheetState?,
    override val clearModalSheetState: ClearModalSheetState?,
    val showImages: Boolean,
    val productOptionGroups: ArrayList<ProductOptionGroup>
) : ProductOptionStyles()
