/*
 * Suspends while the sheet animates to shown when show is true, or to hidden otherwise.
 */
package app.sheet

import androidx.compose.material3.BottomSheetScaffoldState
import androidx.compose.material3.ExperimentalMaterial3Api

/** Coroutine helpers for [rememberSheetState]. */
@OptIn(ExperimentalMaterial3Api::class)
internal suspend fun showOrHideSheet(state: BottomSheetScaffoldState, show: Boolean) {
    if (show) state.bottomSheetState.show() else state.bottomSheetState.hide()
}
