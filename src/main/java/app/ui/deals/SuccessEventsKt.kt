/*
 * Shows a completion button in a brand-colored bottom sheet for the first pending router event
 * when it is a GoToExpensesLib. Dismissing the sheet and tapping the button both report the event
 * through markEventHandled; the sheet stays for as long as the caller keeps passing that event
 * first.
 */
@file:JvmName("SuccessEventsKt")

package app.ui.deals

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import theme.LocalAppColors
import com.selnonex.dairyqueen.production.R
import app.di2.GoToExpensesLib
import app.di2.RouterEvent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun showSuccessEvents(
    successEvents: List<RouterEvent>,
    markEventHandled: (RouterEvent) -> Unit,
) {
    val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    // Only the head of the list is examined; other RouterEvent types match no branch and show
    // nothing.
    when (val successEvent = successEvents.firstOrNull()) {
        null -> {
            // do nothing
        }

        is GoToExpensesLib -> {
            val redColor = LocalAppColors.current.containBrandPrimaryBase
            // Keyed remember keeps the same dismiss lambda across recompositions until the event
            // or the callback changes.
            val onDismiss = remember(successEvent, markEventHandled) {
                { markEventHandled(successEvent) }
            }
            ModalBottomSheet(
                onDismissRequest = onDismiss,
                sheetState = sheetState,
                containerColor = redColor,
                dragHandle = null,
            ) {
                showTextButton(
                    text = stringResource(id = R.string.all_common_completed),
                    onClick = { markEventHandled(successEvent) },
                )
            }
        }
    }
}
