/*
 * Draws the change-password form and acts on one-shot events handed in from outside. ObserveEvents
 * walks the pending events in an effect keyed on the events list: a success event calls onSuccess,
 * a refusal shows a snackbar, and each event is then reported back through markEventHandled. It
 * also lays out the scaffold, whose content is ChangePasswordContent. That content puts a loading
 * overlay over the form while a submit is running. Below it come the title, the description, the
 * three password fields with the requirements hint, and the submit button.
 */
package app.changepassword.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import app.buttons.showTextButton
import app.compose3.PaddedSpacer
import app.modifiers.spacingPadding
import app.overlay.LoadingOverlay
import app.passwordfield.showPasswordField
import app.sheet.ScreenScaffold
import app.theme.InsetSize
import app.theme.LocalShapes
import app.theme.LocalSpacing
import app.theme.Spacing
import app.ui.deals.DealsList
import kotlinx.coroutines.launch

internal object ChangePasswordScreen {
    @Composable
    fun ObserveEvents(
        state: ChangePasswordState,
        onSuccess: () -> Unit,
        events: DealsList<AnimationListener>,
        markEventHandled: (AnimationListener) -> Unit
    ) {
        // The alert's snackbar outlives a rerun of the effect below, so a later event does not
        // show it again.
        val snackbarScope = rememberCoroutineScope()
        // The effect restarts whenever a different list instance is passed, and it walks that
        // whole list each time. Any event still present in the next list is acted on again.
        LaunchedEffect(events) {
            events.forEach { event ->
                if (event is DoShowPasswordChangedAlertMessage) {
                    // onSuccess runs inside the effect's coroutine, before this event is reported
                    // as handled below.
                    onSuccess()
                }
                // A refused change shows its message until dismissed: a wrong current password
                // its own, any other failure the generic one.
                if (event is DoShowAlertMessage) snackbarScope.launch {
                    state.snackbarHostState.state.showSnackbar(
                        if (event.message == "CurrentPasswordDoesNotMatch") state.invalidCurrentPasswordMessage else state.genericErrorMessage,
                        state.snackbarDismissLabel
                    )
                }
                // Every event is marked handled once it has been acted on.
                markEventHandled(event)
            }
        }
        // The top bar, the bottom bar and the content all read the same state, so one state change
        // can redraw all three.
        ScreenScaffold(
            modifier = Modifier.fillMaxSize(),
            topBar = { ChangePasswordTopBar(state) },
            bottomBar = { ChangePasswordBottomBar(state) },
            content = { innerPadding: PaddingValues -> ChangePasswordContent(innerPadding, state) }
        )
    }

    @Composable
    fun ChangePasswordContent(innerPadding: PaddingValues, state: ChangePasswordState) {
        // The overlay shows only while state.isSubmitting is true. The form below is composed
        // either way, so field contents are not lost while loading.
        LoadingOverlay(visible = state.isSubmitting) {
            ChangePasswordLoadingIndicator(state)
        }
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(LocalShapes.current.backNeutralPrimaryBase)
                .padding(innerPadding)
                .spacingPadding(Spacing.Space2)
        ) {
            Text(
                text = state.title,
                style = LocalSpacing.current.h4Bold
            )
            PaddedSpacer(Spacing.Space2)
            Text(
                text = state.description,
                style = LocalSpacing.current.body1
            )
            PaddedSpacer(Spacing.Space2)
            // From top to bottom the order is current password, new password, requirements hint,
            // confirmation. The hint sits directly under the field it describes, and its text and
            // colour both come from state.
            showPasswordField(state.currentPasswordState)
            showPasswordField(state.newPasswordState)
            Text(
                text = state.passwordRequirementsString,
                modifier = Modifier.spacingPadding(InsetSize.Space1),
                color = state.passwordRequirementsColor,
                style = LocalSpacing.current.body2
            )
            showPasswordField(state.newPasswordConfirmationState)
            PaddedSpacer(Spacing.Space2)
            // The button only forwards state.onSubmit. Validation and submission happen in
            // whatever that callback calls.
            showTextButton(state.submitButtonText, state.onSubmit)
        }
    }
}
