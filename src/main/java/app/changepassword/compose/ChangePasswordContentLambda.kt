/*
 * Builds the change-password screen from the fragment's view model. It collects the view model's
 * state, submitting flag and event flows with lifecycle awareness, and turns them into localized
 * strings, password field states and a hint colour. It packs all of that into one
 * ChangePasswordState and passes it to ObserveEvents. User input goes back to the view model
 * through method references, while closing and success go through ChangePasswordCallback instances
 * built with codes 0 and 1. The arity chosen at construction decides whether the selected theme
 * wraps the screen, and invoke must run inside a composition.
 */
package app.changepassword.compose

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.selnonex.dairyqueen.features.mydq.changepassword.ChangePasswordFragment
import com.selnonex.dairyqueen.production.R
import app.compose3.AppBarAction
import app.compose2.s8_2
import java.util.Locale
import kotlinx.collections.immutable.toImmutableList
import app.support.FieldError
import app.checkout5.PasswordFieldState
import app.changepassword.compose.ChangePasswordScreen.ObserveEvents
import textfield.rememberPasswordHintText
import theme.ShapesLocal
import theme.ThemeProvider

/**
 * The fragment supplies both the view model and the selected theme, so invoke only works while the
 * fragment can provide them.
 */
class ChangePasswordContentLambda(
    private val fragment: ChangePasswordFragment,
    val arity: Int,
) {
    @Composable
    operator fun invoke() {
        // 0 wraps the screen in the selected theme, any other value draws the screen itself
        when (arity) {
            0 -> {
                ThemeProvider(theme = fragment.getSelectedTheme.theme) {
                    ScreenContent()
                }
            }

            else -> {
                ScreenContent()
            }
        }
    }

    @Composable
    private fun ScreenContent() {
        val viewModel = fragment.changePasswordViewModel
        // Each emission from these three flows triggers recomposition, so every derived value
        // below is rebuilt from the latest state, submitting flag and events.
        val screenState = viewModel.state.collectAsStateWithLifecycle().value
        val isSubmitting = viewModel.isSubmitting.collectAsStateWithLifecycle().value
        // Events are copied into an immutable list before they reach ObserveEvents.
        val events = viewModel.events.collectAsStateWithLifecycle().value.toImmutableList()
        // Keyed on fragment, so the same close callback instance is kept across recompositions and
        // is rebuilt only when the fragment changes. It uses code 0, while the success callback
        // passed to ObserveEvents uses code 1.
        val onClose = remember(fragment) {
            ChangePasswordCallback(
                fragment,
                0
            )
        }
        // These are bound references to view model methods, so field edits, submit and event
        // acknowledgement all go straight back to the view model, which then emits new state.
        val onSubmit = viewModel::tryUpdatePassword
        val onCurrentPasswordChange = viewModel::updateCurrentPassword
        val onNewPasswordChange = viewModel::updateNewPassword
        val onNewPasswordConfirmationChange = viewModel::updateNewPasswordConfirmation
        val onEventHandled = viewModel::markEventHandled

        val topBarTitle = stringResource(R.string.change_password_change_my_password)
        val topBarNavigationAction = AppBarAction(
            painterResource(R.drawable.ic_close),
            stringResource(R.string.toolbar_close),
            onClose,
            true
        )
        val title = stringResource(R.string.change_password_enter_a_new_password)
        val description =
            stringResource(R.string.change_password_don_t_worry_once_you_change_your_password_you_ll_still_stay_logged_in)
        // The current password never reports itself valid and is not marked mandatory. Both EMPTY
        // and INVALID show the same required message, and any other error value gives a null
        // message.
        val currentPasswordState = PasswordFieldState(
            label = stringResource(R.string.change_password_current_password),
            field = screenState.currentPassword,
            onFieldChange = onCurrentPasswordChange,
            fieldIsValid = false,
            fieldErrorMessage = when (screenState.currentPasswordError) {
                FieldError.EMPTY -> {
                    stringResource(R.string.widget_this_field_is_required)
                }

                FieldError.INVALID -> {
                    stringResource(R.string.widget_this_field_is_required)
                }

                else -> {
                    null
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            errorContentDescription =  stringResource(R.string.change_password_current_password_required),
            isMandatory = false
        )
        // EMPTY gives an empty string rather than null. For that case the requirements hint
        // below also switches to the error colour.
        val newPasswordState = PasswordFieldState(
            label = stringResource(R.string.change_password_new_password),
            field = screenState.newPassword,
            onFieldChange = onNewPasswordChange,
            fieldIsValid = screenState.isNewPasswordValid,
            fieldErrorMessage = when (screenState.newPasswordError) {
                // Unlike the other two fields, this when names all four FieldError values without
                // an else, so adding a constant breaks compilation here, while the other fields
                // would quietly map it to null.
                FieldError.VALID -> {
                    null
                }

                FieldError.EMPTY -> {
                    ""
                }

                FieldError.INVALID -> {
                    stringResource(R.string.widget_this_field_is_required)
                }

                FieldError.NONE -> {
                    null
                }
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Next),
            errorContentDescription =  stringResource(R.string.change_password_new_password_required),
            isMandatory = true
        )
        // The hint text comes from a remembered helper, so it is not rebuilt on every
        // recomposition.
        val passwordRequirementsString = rememberPasswordHintText()
        // Only NONE and VALID keep the hint neutral. EMPTY and INVALID colour it as
        // an error.
        val passwordRequirementsColor =
            if (screenState.newPasswordError == FieldError.NONE || screenState.newPasswordError == FieldError.VALID) {
                ShapesLocal.current.textIconNeutralSecondaryBase
            } else {
                ShapesLocal.current.textIconUtilityError
            }
        // For the last field, EMPTY shows the required message and INVALID shows the mismatch
        // message, while NONE and any other value such as VALID give null. ImeAction.Done replaces
        // the Next used by the two fields above.
        val newPasswordConfirmationState = PasswordFieldState(
            label = stringResource(R.string.change_password_confirm_new_password),
            field = screenState.newPasswordConfirmation,
            onFieldChange = onNewPasswordConfirmationChange,
            fieldIsValid = screenState.isNewPasswordConfirmationValid,
            fieldErrorMessage = when (screenState.newPasswordConfirmationError) {
                FieldError.NONE -> {
                    null
                }

                FieldError.EMPTY -> {
                    stringResource(R.string.widget_this_field_is_required)
                }

                FieldError.INVALID -> {
                    stringResource(R.string.change_password_password_does_not_match)
                }

                else -> null
            },
            keyboardOptions = KeyboardOptions.Default.copy(imeAction = ImeAction.Done),
            errorContentDescription =  stringResource(R.string.change_password_confirm_new_password_required),
            isMandatory = true
        )
        val submitButtonText = stringResource(R.string.change_password_save)
        // Remembered with no key, so one s8_2 instance lives for as long as this composition and
        // is shared through the state with ObserveEvents.
        val snackbarHostState = remember { s8_2() }
        // The snackbar messages are resolved here, inside composition, because stringResource can
        // only be called from a composable. The state then carries them as plain strings.
        val genericErrorMessage = stringResource(R.string.widget_something_went_wrong_try_again)
        val invalidCurrentPasswordMessage =
            stringResource(R.string.change_password_incorrect_password)
        val reusedPasswordMessage =
            stringResource(R.string.change_password_cannot_use_a_recent_password)
        val tokenExpiredMessage =
            stringResource(R.string.change_password_please_log_out_of_the_app_and_try_again)
        // Locale.ROOT makes the upper-casing ignore the device locale, so a rule such as the
        // Turkish dotted i cannot change the label.
        val snackbarDismissLabel = stringResource(R.string.widget_dismiss).uppercase(Locale.ROOT)
        // A new state object is built on every recomposition from the values above. Only the
        // snackbar host state and the hint text are carried over from earlier compositions.
        val state = ChangePasswordState(
            topBarTitle = topBarTitle,
            topBarNavigationAction = topBarNavigationAction,
            title = title,
            description = description,
            currentPasswordState = currentPasswordState,
            newPasswordState = newPasswordState,
            passwordRequirementsString = passwordRequirementsString,
            passwordRequirementsColor = passwordRequirementsColor,
            newPasswordConfirmationState = newPasswordConfirmationState,
            isSubmitting = isSubmitting,
            submitButtonText = submitButtonText,
            onSubmit = onSubmit,
            snackbarHostState = snackbarHostState,
            genericErrorMessage = genericErrorMessage,
            invalidCurrentPasswordMessage = invalidCurrentPasswordMessage,
            reusedPasswordMessage = reusedPasswordMessage,
            tokenExpiredMessage = tokenExpiredMessage,
            snackbarDismissLabel = snackbarDismissLabel
        )
        // ObserveEvents gets the events, a way to mark each one handled on the view model, and a
        // success callback that is remembered per fragment like the close callback.
        ObserveEvents(
            state = state,
            onSuccess = remember(fragment) { ChangePasswordCallback(fragment, 1) },
            events = events,
            markEventHandled = onEventHandled,
        )
    }
}
