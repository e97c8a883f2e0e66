package signin

import android.content.Context
import app.compose3.SnackbarMessage

/**
 * Handles the oldest waiting sign-in event, then drops it (and any copy with the same id) from the
 * view model. Failures show a snackbar and wait until it is dismissed or times out; navigation
 * events go to [handleEvent]. An empty list does nothing.
 */
suspend fun handleSignInEvents(
    events: List<SignInError>,
    screenState: SignInScreenState,
    genericErrorText: String,
    dismissText: String,
    context: Context,
    handleEvent: (SignInEvent) -> Unit,
    notFoundText: String,
    signUpSucceededText: String,
    viewModel: SignInViewModel2,
) {
    val event = events.firstOrNull() ?: return
    when (event) {
        is SignInAuthError, IncorrectCredentialsEvent ->
            screenState.snackbarHostState.showSnackbar(SnackbarMessage(notFoundText, dismissText))
        SignUpSuccessEvent ->
            screenState.snackbarHostState.showSnackbar(SnackbarMessage(signUpSucceededText, dismissText))
        CartResult ->
            screenState.snackbarHostState.showSnackbar(SnackbarMessage(genericErrorText, dismissText))
        else -> handleEvent(event)
    }
    viewModel.consumeEvent(event)
}
