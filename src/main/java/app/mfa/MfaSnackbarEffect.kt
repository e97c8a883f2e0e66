package app.mfa

import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import kotlinx.coroutines.CoroutineScope

/**
 * The code screen's snackbar effect for the first queued message: the block LaunchedEffect runs
 * each time the queue changes, showing that message's snackbar and then dropping it from the queue.
 */
internal fun MfaSnackbarEffect(
    event: MfaMessageBase?,
    screenState: MfaScreenState,
    errorColor: Color,
    textOverrides: MfaMessages?,
    sentMessage: String,
    resentMessage: String,
    successColor: Color,
    expiredMessage: String,
    failedMessage: String,
    viewModel: MfaViewModel,
    snackbarStateSource: State<SnackbarState>,
): suspend CoroutineScope.() -> Unit {
    val handler = SnackbarEventHandler(
        event, screenState, errorColor, textOverrides, sentMessage, resentMessage, successColor,
        expiredMessage, failedMessage, viewModel, snackbarStateSource,
    )
    return { handler.handle() }
}
