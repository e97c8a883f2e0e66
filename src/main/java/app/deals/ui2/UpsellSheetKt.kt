/*
 * Shows an upsell in a bottom sheet whose sheet state and dismiss request come from the given
 * state, and whose body is the deal detail screen built from that state and snackbar host.
 */
package app.deals.ui2

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import app.compose3.BottomSheet

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ShowUpsellSheet(
    state: UpsellBottomSheetState,
    snackbarHostState: SnackbarHostState
) {
    BottomSheet(
        onDismissRequest = state.onDismiss,
        state = state.sheetState,
        sheetContent = {
            DealDetailScreen(snackbarHostState, state).invoke(h3.s_2.of(currentComposer), 0)
        }
    )
}
