package app.feedback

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
     * Each of the three fields starts empty with no error.
     */
    internal val uiState = MutableStateFlow(
        ContactInfoEditing(
            TextFieldValue(""), FieldError.NONE,
            TextFieldValue(""), FieldError.NONE,
            TextFieldValue(""), FieldError.NONE
        )
    )
    internal val dialogState = MutableStateFlow(FeedbackState(null, false, TextFieldValue(""), FieldError.NONE))

    /**
     * Collectors see an empty list until the first load completes.
     */
    private val _feedbackHistory = MutableStateFlow<List<FeedbackHistoryItem>>(emptyList())
    val feedbackHistory: StateFlow<List<FeedbackHistoryItem>> = _feedbackHistory.asStateFlow()

    /**
     * The initial value repeats the starting values of uiState and dialogState, so collectors see
     * the same empty, error-free form before the combine first emits. Keep the two in step when
     * either default changes.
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
     * History loads once per ViewModel instance, in viewModelScope, so clearing the ViewModel
     * cancels it.
     */
    init {
        viewModelScope.launch {
            loadUserFeedbackHistory()
        }
    }

    /**
     * Fills the contact fields from the signed-in user; a guest keeps the empty form.
     */
    private suspend fun loadUserFeedbackHistory() {
        val user = userRepository.userState.currentValue ?: return
        uiState.value = ContactInfoEditing(
            TextFieldValue(user.fullName), FieldError.NONE,
            TextFieldValue(user.phoneNumber), FieldError.NONE,
            TextFieldValue(user.emailAddress), FieldError.NONE
        )
    }
}
