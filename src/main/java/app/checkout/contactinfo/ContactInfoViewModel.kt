package app.checkout.contactinfo

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.runtime.FeatureHelper
import app.support.FieldError
import viewmodel.BaseViewModel
import app.livedata.ActivityViewState

class ContactInfoViewModel(
    activityViewState: ActivityViewState,
    savedStateHandle: SavedStateHandle,
    private val repository: FeatureHelper
) : BaseViewModel(activityViewState) {
    /**
     * The !! throws at construction if the saved state has no "CONTACT_INFO" entry, so this screen
     * cannot open without it.
     */
    internal val mutableContactInfo =
        MutableStateFlow(savedStateHandle.get<ContactInfo>("CONTACT_INFO")!!)
    val contactInfo = mutableContactInfo.asStateFlow()

    /**
     * Seeded once from the initial contact info, and a null fieldText gives an empty field. Later
     * changes to contactInfo do not reach it.
     */
    internal val mutableTextFieldState = MutableStateFlow(
        ContactInfoTextFieldState(
            textFieldValue = TextFieldValue(mutableContactInfo.value.phoneNumber.orEmpty()),
            error = FieldError.NONE
        )
    )
    val textFieldState = mutableTextFieldState.asStateFlow()

    /**
     * Starts empty, so no validation errors exist until something publishes them.
     */
    private val mutableErrors = MutableStateFlow(emptyList<TextFieldValidationError>())
    val errors: StateFlow<List<TextFieldValidationError>> = mutableErrors.asStateFlow()
}
