/*
 * Holds a feedback form's state and sends it to the server once it passes validation. There are
 * two mutable flows: uiState holds the contact fields and dialogState holds the rating and
 * feedback text. They are merged into combinedState for the UI. On creation the contact fields are
 * filled from the signed-in user, if there is one. trySubmission checks every field, writes all
 * the errors back at once, and only when nothing fails launches the send and sets submitted.
 */
package app.feedback

import android.util.Patterns
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import app.account.LocaleProvider
import app.account.PhoneVerificationRepository
import app.account.UserRepository
import app.runtime.FeatureHelper
import app.support.FieldError
import app.livedata.SingleEventLiveData
import app.runtime.BaseViewModel
import app.support.CameraSettings
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class FeedbackViewModel(
    activityViewState: SingleEventLiveData,
    private val userRepository: UserRepository,
    internal val appFeedbackRepository: PhoneVerificationRepository,
    private val localeProvider: LocaleProvider,
    internal val cameraSettings: CameraSettings?,
    internal val featureHelper: FeatureHelper?,
) : BaseViewModel(activityViewState) {

    /**
     * All contact fields start empty with no error. Each update method below clears its field's
     * error, so an error shows only until that field is edited again.
     */
    internal val uiState = MutableStateFlow(
        ContactInfoEditing(
            TextFieldValue(""), FieldError.NONE,
            TextFieldValue(""), FieldError.NONE,
            TextFieldValue(""), FieldError.NONE
        )
    )
    /**
     * A null rating means no star has been chosen yet. trySubmission treats that as a rating
     * error.
     */
    internal val dialogState = MutableStateFlow(FeedbackState(null, false, TextFieldValue(""), FieldError.NONE))

    private val _feedbackHistory = MutableStateFlow<List<FeedbackHistoryItem>>(emptyList())
    val feedbackHistory: StateFlow<List<FeedbackHistoryItem>> = _feedbackHistory.asStateFlow()

    /**
     * The initial value matches the two flows' starting values, so the UI has a complete state
     * before the combine first emits.
     */
    val combinedState = combine(uiState, dialogState) { contact, state ->
        FeedbackUiState(contact, state)
    }.stateIn(
        viewModelScope,
        BaseViewModel.sharingStarted,
        initialValue = FeedbackUiState(
            ContactInfoEditing(
                TextFieldValue(""), FieldError.NONE,
                TextFieldValue(""), FieldError.NONE,
                TextFieldValue(""), FieldError.NONE
            ),
            FeedbackState(null, false, TextFieldValue(), FieldError.NONE)
        )
    )

    /**
     * This runs once per ViewModel. It reads the current user a single time rather than observing
     * later changes.
     */
    init {
        viewModelScope.launch {
            loadUserFeedbackHistory()
        }
    }

    /** Set once the server took the feedback: the screen then closes with the activity's success message. */
    val submitted = MutableStateFlow(false)

    /**
     * The same pattern applies to the other update methods: store the new value and reset only
     * that field's error.
     */
    fun updateFullName(value: TextFieldValue) {
        uiState.update { it.copy(fullName = j5.z_2(value), fullNameError = FieldError.NONE) }
    }

    fun updatePhoneNumber(value: TextFieldValue) {
        uiState.update { it.copy(phoneNumber = j5.z_2(value), phoneError = FieldError.NONE) }
    }

    fun updateEmailAddress(value: TextFieldValue) {
        uiState.update { it.copy(emailAddress = j5.z_2(value), emailError = FieldError.NONE) }
    }

    /** A star of the rating, 1 to 5. */
    fun ratingChosen(rating: Int) {
        // Choosing a star clears the rating error shown by a failed submission.
        dialogState.update { it.copy(ratingInt = rating, ratingError = false) }
    }

    fun updateFeedback(value: TextFieldValue) {
        dialogState.update { it.copy(appFeedback = j5.z_2(value), appFeedbackError = FieldError.NONE) }
    }

    /**
     * Sends the feedback (PostConsumerFeedback) when the form is complete: a rating and the feedback text, and for a
     * guest a name, a phone number and a valid email address (a signed-in user's come filled in). Each missing field
     * shows its error and nothing is sent.
     */
    fun trySubmission() {
        val contact = uiState.value
        val feedback = dialogState.value
        // A signed-in user skips the name, phone and email checks, because those fields were
        // prefilled.
        val guest = userRepository.userState.currentValue == null
        fun required(value: j5.z_2) = if (guest && value.value.text.isBlank()) FieldError.EMPTY else FieldError.NONE
        val email = contact.emailAddress.value.text.trim()
        val emailError = if (!guest) FieldError.NONE else if (email.isBlank()) FieldError.EMPTY
            else if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) FieldError.INVALID else FieldError.NONE
        val checked = contact.copy(fullNameError = required(contact.fullName), phoneError = required(contact.phoneNumber), emailError = emailError)
        val feedbackError = if (feedback.appFeedback.value.text.isBlank()) FieldError.EMPTY else FieldError.NONE
        // Both states are written before the early return, so every missing field shows its error
        // in a single pass.
        uiState.value = checked
        dialogState.value = feedback.copy(ratingError = feedback.ratingInt == null, appFeedbackError = feedbackError)
        if (feedback.ratingInt == null || feedbackError != FieldError.NONE || checked.fullNameError != FieldError.NONE ||
            checked.phoneError != FieldError.NONE || emailError != FieldError.NONE) return
        // The trimmed name is split at its first space. "first second third" sends "first" and
        // "second third". A one-word name sends the word and an empty rest.
        val name = contact.fullName.value.text.trim()
        viewModelScope.launch {
            showLoading()
            try {
                // The arguments are, in order: the rating, the two name parts, the feedback text,
                // the email, the user's country name, and the phone digits only. For example,
                // "(555) 12-34" becomes "5551234".
                appFeedbackRepository.sendVerificationCode(
                    userId = feedback.ratingInt,
                    verificationCode = name.substringBefore(' '),
                    verificationKey = name.substringAfter(' ', ""),
                    preferredLocale = feedback.appFeedback.value.text,
                    countryPrefix = email,
                    phoneRegion = localeProvider.getUserCountry().name,
                    phone = contact.phoneNumber.value.text.filter { it.isDigit() },
                )
                // This is reached only if the send returned without throwing.
                submitted.value = true
            } catch (t: Throwable) {
                // A failed send leaves submitted false and the form unchanged, so the user can try
                // again.
                showError(t)
            } finally {
                // The loading indicator is hidden on both success and failure.
                hideLoading()
            }
        }
    }

    /**
     * Fills the contact fields from the signed-in user; a guest keeps the empty form.
     */
    private suspend fun loadUserFeedbackHistory() {
        // For a guest this returns at once and leaves the form empty.
        val user = userRepository.userState.currentValue ?: return
        uiState.value = ContactInfoEditing(
            TextFieldValue(user.fullName), FieldError.NONE,
            TextFieldValue(user.phoneNumber), FieldError.NONE,
            TextFieldValue(user.emailAddress), FieldError.NONE
        )
    }
}
