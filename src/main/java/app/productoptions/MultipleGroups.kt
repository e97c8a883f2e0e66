/*
 * Carries the state of a customization screen that lists several option groups at once: app bar,
 * scroll position, sheet scaffold, optional done button, allergen and clear-modal sheets, an image
 * flag and the mutable group list.
 */
package app.productoptions

import androidx.compose.foundation.ScrollState
import app.compose2.SheetStatePair
import com.selnonex.dairyqueen.common.domain.productdetail.ProductOptionGroup

data class MultipleGroups(
    val appBarState: AppBarState,
    val scrollState: ScrollState,
    val doneButtonState: DoneButtonState?,
    val scaffoldState: SheetStatePair,
    val allergenSheetContent: AllergensBottomSheetState?,
    val clearModalSheetState: ClearModalSheetState?,
    val showImages: Boolean,
    val productOptionGroups: ArrayList<ProductOptionGroup>
) : ProductOptionStyles() {
    /** The inherited style members hand back this state's own fields, as in the single group. */
    override val colors: AppBarState
        get() = appBarState

    /**
     * Null whenever the done button is absent, since it returns doneButtonState.
     */
    override val spacing: DoneButtonState?
        get() = doneButtonState

    override val shapes: ScrollState
        get() = scrollState

    override val textStyles: SheetStatePair
        get() = scaffoldState

    override val textStyle: AllergensBottomSheetState?
        get() = allergenSheetContent

    override val typography: ClearModalSheetState?
        get() = clearModalSheetState
}
