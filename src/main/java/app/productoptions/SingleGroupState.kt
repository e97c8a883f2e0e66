/*
 * Bundles what a single group screen shows: app bar, scroll and scaffold state, optional sheets,
 * done button and option rows. Its ProductOptionStyles accessors each return one of these values
 * instead of holding their own.
 */
package app.productoptions

import androidx.compose.foundation.ScrollState
import app.compose2.m0_2

/** State shown in a single group view */
data class SingleGroupState(
    val appBarState: AppBarState,
    val scrollState: ScrollState,
    val scaffoldState: m0_2,
    val allergenSheetContent: AllergensBottomSheetState?,
    val clearModalSheetState: ClearModalSheetState?,
    val doneButtonState: DoneButtonState?,
    val showImages: Boolean,
    val quantitySelectionCopy: String?,
    val productOptions: List<OptionItemState>,
) : ProductOptionStyles() {
    /**
     * Each override below returns a constructor property unchanged; for example, colors gives
     * appBarState and spacing gives doneButtonState.
     */
    override val colors: AppBarState
        get() = appBarState

    override val spacing: DoneButtonState?
        get() = doneButtonState

    override val shapes: ScrollState
        get() = scrollState

    override val textStyles: m0_2
        get() = scaffoldState

    override val textStyle: AllergensBottomSheetState?
        get() = allergenSheetContent

    override val typography: ClearModalSheetState?
        get() = clearModalSheetState

    /**
     * Prints under the name SingleGroup and lists all nine properties.
     */
    override fun toString(): String =
        "SingleGroup(appBarState=$appBarState, scrollState=$scrollState, scaffoldState=$scaffoldState, " +
            "allergenSheetContent=$allergenSheetContent, clearModalSheetState=$clearModalSheetState, " +
            "doneButtonState=$doneButtonState, showImages=$showImages, " +
            "quantitySelectionCopy=$quantitySelectionCopy, productOptions=$productOptions)"
}
