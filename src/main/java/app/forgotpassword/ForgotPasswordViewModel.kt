/*
 * Keeps the forgot-password email field and sends the reset request. onEmailChanged stores typed
 * text in a state flow. submit validates that text and records the matching error in the same
 * state. Only for a valid address does it launch the repository call in viewModelScope. Success
 * emits on resetPasswordUseCase, which resetSent exposes, while failure replaces errors with a
 * one-item list.
 */
package app.forgotpassword

import android.util.Patterns
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.analytics.EventSink
import app.account.AccountRepository
import app.base.BaseViewModel
import app.livedata.SingleEventLiveData
import app.forgotpassword.PasswordResetSent as FeatureHelper
import app.support.FieldError
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ForgotPasswordViewModel(
    activityViewState: SingleEventLiveData,
    private val userRepository: AccountRepository,
    private val passwordResetService: EventSink,
    private val resetPasswordUseCase: FeatureHelper
) : BaseViewModel(activityViewState) {
    private val _state = MutableStateFlow(EmailFieldState(
        email = TextFieldValue(""),
        errorState = NoError
    ))

    val state: StateFlow<EmailFieldState> = _state.asStateFlow()

    private val _errors = MutableStateFlow(emptyList<Any>())

    val errors: StateFlow<List<Any>> = _errors.asStateFlow()

    /** One Unit each time the server has mailed a reset link; the screen then shows the success page. */
    val resetSent: SharedFlow<Unit> get() = resetPasswordUseCase.events

    fun submit() {
        val email = state.value.email.text
        val validationResult = when {
            email.isEmpty() -> FieldError.EMPTY
            !Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches() -> FieldError.INVALID
            else -> FieldError.VALID
        }
        _state.update {
            val newErrorState = when (validationResult) {
                FieldError.EMPTY    -> EmptyEmailError
                FieldError.INVALID  -> InvalidEmailError
                else                -> NoError
            }
            // The error is replaced on every submit, so a valid submit clears an earlier error.
            it.copy(errorState = newErrorState)
        }
        if (validationResult == FieldError.EMPTY || validationResult == FieldError.INVALID)
            return

        viewModelScope.launch {
            // Sends the untrimmed text from state; these success and failure callbacks are the
            // only paths that feed resetSent and errors.
            userRepository.resetPassword(
                email = state.value.email.text,
                success = {
                    resetPasswordUseCase.emit(Unit)
                },
                failure = {
                    _errors.value = listOf(it)
                }
            )
        }
    }

    /** Typing replaces the email; its error stays until the next submit. */
    fun onEmailChanged(email: TextFieldValue) {
        _state.update { it.copy(email = email) }
    }
}
