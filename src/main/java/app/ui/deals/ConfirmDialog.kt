/*
 * Shows a modal bottom sheet only while enabled is true and routes every close through one dismiss
 * action that animates the sheet away before calling onDismiss. The content lambda receives that
 * same action, so buttons inside the sheet close it the same way a swipe or an outside tap does.
 */
package app.ui.deals

import androidx.compose.foundation.layout.Box
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.compose3.DismissibleBottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showConfirmDialog(
    enabled: Boolean,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (dismiss: () -> Unit) -> Unit,
) {
    if (enabled) {
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val coroutineScope = rememberCoroutineScope()
        val dismiss = { coroutineScope.hideSheetAndRun(onDismiss, sheetState) }

        DismissibleBottomSheet(dismiss, sheetState) {
            Box(modifier = modifier) {
                content(dismiss)
            }
        }
    }

}
