package app.ui.deals

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Hide activity modal content bottom sheet then call given callback.
 */
@OptIn(ExperimentalMaterial3Api::class)
fun CoroutineScope.hideSheetAndRun(
    hideSheet: (() -> Unit)?,
    sheetState: SheetState,
) {
    // first hide modal bottom sheet
    launch {
        sheetState.hide()
    }.invokeOnCompletion {
        // then run next callback
        // A null callback leaves only the hide step.
        hideSheet?.invoke()
    }
}
