/*
 * Handles the newest pending tip event: a failure shows the error snackbar and a success navigates
 * back, after which the event is reported as handled. An empty list returns without reporting
 * anything.
 */
package app.tips

import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EditTipEffectLambda(
    private val cartApiResult: List<TipsViewModel.Event>,
    private val scope: CoroutineScope,
    private val onGoBack: () -> Unit,
    private val onEvent: (TipsViewModel.Event) -> Unit,
    private val snackbarState: SnackbarHostState,
    private val errorMessage: String
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(effectScope: CoroutineScope) {
        val event = cartApiResult.lastOrNull() ?: return
        when (event) {
            TipsViewModel.Event.Failure -> {
                // Runs in the remembered composition scope, not effectScope, so restarting the
                // LaunchedEffect does not cancel a snackbar that is showing.
                scope.launch {
                    snackbarState.showSnackbar(errorMessage)
                }
            }
            TipsViewModel.Event.Success -> onGoBack()
        }
        onEvent(event)
    }
}
