/*
 * A CartRowState for a two-choice bottom sheet. The positive choice is a plain lambda, and the
 * negative choice is a FunctionDispatchReference.
 */
package cart

import androidx.compose.runtime.Immutable
import app.deals.detail.FunctionDispatchReference

@Immutable
data class LocationWinbackBottomSheetState(
    val title: String,
    val message: String,
    val positiveButtonText: String,
    val onPositiveChosen: () -> Unit,
    val negativeButtonText: String,
    val onNegativeChosen: FunctionDispatchReference,
) : CartRowState()
