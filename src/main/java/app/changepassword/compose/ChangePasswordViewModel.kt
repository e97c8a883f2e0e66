/*
 * Holds the change-password form, checks it and sends the change through the account repository.
 * It exposes three flows: state, holding field texts, per-field errors and the two live checks;
 * isSubmitting, which is true during the repository call; and events, a queue of one-shot results.
 * The update methods clear a field's error as the user types and recompute the live checks.
 * validateAndSubmit, also reached through tryUpdatePassword and save, sets errors on all three
 * fields and submits only when every field is VALID. Each result is appended as an event with a
 * fresh id and stays until markEventHandled removes it.
 */
package app.changepassword.compose

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.account.AccountRepository
import app.hooks.BaseViewModel
import app.runtime.FeatureHelper
import app.support.FieldError
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

internal class ChangePasswordViewModel(
    activityViewState: app.livedata.SingleEventLiveData,
    private val accountNavigator: FeatureHelper,
    private val userRepository: AccountRepository
) : BaseViewModel(activityViewState) {
    /**
     * Every change replaces the list with a new one rather than mutating it, so collectors always
     * receive a new value.
     */
    private val _events = MutableStateFlow<List<AnimationListener>>(emptyList())
    val events: StateFlow<List<AnimationListener>> = _events.asStateFlow()

    /**
     * Errors start as NONE so nothing is flagged before the first submit, and both live checks
     * start false.
     */
    private val _state = MutableStateFlow(
        ChangePasswordState2(
            currentPassword = TextFieldValue(""),
            currentPasswordError = FieldError.NONE,
            newPassword = TextFieldValue(""),
            newPasswordError = FieldError.NONE,
            doesNewPasswordMeetRequirements = false,
            newPasswordConfirmation = TextFieldValue(""),
            newPasswordConfirmationError = FieldError.NONE,
            doesConfirmationMatch = false
        )
    )
    val state: StateFlow<ChangePasswordState2> = _state.asStateFlow()

    private val _isSubmitting = MutableStateFlow(false)
    val isSubmitting: StateFlow<Boolean> = _isSubmitting.asStateFlow()

    private fun postEvent(event: AnimationListener) {
        _events.update { events ->
            event.id = accountNavigator.randomId()
            events + event
        }
    }

    fun validateAndSubmit() {
        val currentPassword = _state.value.currentPassword.text
        val currentPasswordError = when {
            // isBlank treats a whitespace-only current password as EMPTY. The other two fields use
            // isEmpty, so "   " goes on to their later checks instead.
            currentPassword.isBlank() -> FieldError.EMPTY
            else -> FieldError.VALID
        }
        val newPassword = _state.value.newPassword.text
        // The pattern requires an uppercase letter, a lowercase letter, a digit, one of
        // #?!@$%^&*-, no space, and a length of 8 to 70. For example, "Passw0rd!" passes, while
        // "password1!" has no uppercase letter and gives INVALID.
        val passwordRegex = Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-])(?!.* ).{8,70}$")
        val newPasswordError = when {
            newPassword.isEmpty() -> FieldError.EMPTY
            !passwordRegex.matcher(newPassword).matches() -> FieldError.INVALID
            else -> FieldError.VALID
        }
        val newPasswordConfirmation = _state.value.newPasswordConfirmation.text
        val newPasswordConfirmationError = when {
            newPasswordConfirmation.isEmpty() -> FieldError.EMPTY
            // The confirmation is compared with the raw new password text. A confirmation equal to
            // a new password that breaks the rules is still VALID; only newPasswordError flags
            // that case.
            newPasswordConfirmation != _state.value.newPassword.text -> FieldError.INVALID
            else -> FieldError.VALID
        }

        // store validation state, if any errors then return to prompt validation message
        _state.update {
            // All three errors are stored before any early return, so every failing field shows
            // its message at once, not just the first one.
            it.copy(
                currentPasswordError = currentPasswordError,
                newPasswordError = newPasswordError,
                newPasswordConfirmationError = newPasswordConfirmationError
            )
        }
        // Returning here happens before the coroutine is launched, so the repository is not called
        // and isSubmitting stays false.
        if (currentPasswordError != FieldError.VALID) {
            return
        }
        if (newPasswordError != FieldError.VALID) {
            return
        }
        if (newPasswordConfirmationError != FieldError.VALID) {
            return
        }

        // validation passed
        viewModelScope.launch {
            _isSubmitting.value = true
            val changePasswordResult = userRepository.changePassword(
                _state.value.currentPassword.text,
                _state.value.newPassword.text
            )
            // isSubmitting drops back to false before the result event is posted, so the overlay
            // is already cleared when the screen handles that event.
            _isSubmitting.value = false
            when (changePasswordResult) {
                is Outcome.Failure -> {
                    // The error's title and message are passed through unchanged; the screen
                    // chooses its snackbar text by matching this message.
                    postEvent(
                        DoShowAlertMessage(
                            title = changePasswordResult.error.title,
                            message = changePasswordResult.error.message
                        )
                    )
                }
                is Outcome.Success -> {
                    postEvent(DoShowPasswordChangedAlertMessage)
                }
            }
        }
    }

    fun updateCurrentPassword(value: TextFieldValue) {
        // Editing a field resets its error to NONE, so its message disappears until the next
        // submit.
        _state.update { it.copy(currentPassword = value, currentPasswordError = FieldError.NONE) }
    }

    /** The requirements hint and the confirmation match follow each keystroke. */
    fun updateNewPassword(value: TextFieldValue) {
        _state.update {
            it.copy(
                newPassword = value,
                newPasswordError = FieldError.NONE,
                doesNewPasswordMeetRequirements = PASSWORD_RULES.matcher(value.text).matches(),
                doesConfirmationMatch = it.newPasswordConfirmation.text == value.text
            )
        }
    }

    fun updateNewPasswordConfirmation(value: TextFieldValue) {
        _state.update {
            it.copy(
                newPasswordConfirmation = value,
                newPasswordConfirmationError = FieldError.NONE,
                doesConfirmationMatch = value.text == it.newPassword.text
            )
        }
    }

    /**
     * This takes the same path as save: validate all three fields, then submit only if all of them
     * are VALID.
     */
    fun tryUpdatePassword() = validateAndSubmit()

    /** The save-changes sheet's Yes. */
    fun save() = validateAndSubmit()

    /** The save-changes sheet closed without a choice: the form stays as it is. */
    fun onDismissSaveDialog() {
    }

    fun markEventHandled(event: AnimationListener) {
        // Removal is by id, so passing a different object with the same id also removes the queued
        // event.
        _events.update { events -> events.filterNot { it.id == event.id } }
    }

    private companion object {
        /** The same rules validateAndSubmit checks. */
        val PASSWORD_RULES: Pattern =
            Pattern.compile("^(?=.*?[A-Z])(?=.*?[a-z])(?=.*?[0-9])(?=.*?[#?!@$%^&*-])(?!.* ).{8,70}$")
    }
}
