/*
 * Renders the dine-in bottom sheet body inside a column. It starts the scan tracker for the view
 * model, then passes each new batch of pending messages to the message host, along with the
 * uppercased dismiss label, the string loader, the dismiss callback and the view model.
 */
package app.dinein

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import app.analytics.ScanForDineInTracker
import app.ui.deals.StringLoader
import app.ui.text.localizedString
import com.selnonex.dairyqueen.production.R

class DineInBottomSheetContent(
    private val tracker: ScanForDineInTracker,
    private val viewModel: DineInViewModel,
    private val messages: MutableState<List<String>>,
    private val hostState: MessageHostState,
    private val stringLoader: StringLoader
) {
    @Composable
    fun ColumnScope.Content(dismiss: () -> Unit) {
        // Keyed on Unit, so tracking starts once when this content enters composition and does not
        // restart on recomposition.
        LaunchedEffect(Unit) {
            tracker.startTracking(viewModel)
        }
        val dismissLabel = localizedString(R.string.widget_dismiss).uppercase()
        // Re-runs whenever the pending message list changes
        LaunchedEffect(messages.value) {
            hostState.showMessages(messages, dismissLabel, stringLoader, dismiss, viewModel)
        }
        MessageHost(hostState)
    }
}
