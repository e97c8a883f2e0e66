package app.checkout.contactinfo

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.SavedStateHandle
import com.selnonex.dairyqueen.common.domain.checkout.ContactInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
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
    internal val mutableErrors = MutableStateFlow(emptyList<TextFieldValidationError>())
    val errors: StateFlow<List<TextFieldValidationError>> = mutableErrors.asStateFlow()

    /** The phone field's edits: the contact info and the field take the new value, and the field's error clears. */
    fun onPhoneNumberChanged(newValue: TextFieldValue) {
        // The phone is stored as plain text with no validation, alongside the field value.
        mutableContactInfo.update { orig ->
            orig.copy(
                phoneNumber = newValue.annotatedString.text,
            )
        }
        mutableTextFieldState.update { orig ->
            orig.copy(
                textFieldValue = newValue,
                error = FieldError.NONE
            )
        }
    }

    /**
     * The update button: checks the phone number, shows the result on the phone field, and only
     * when it passes publishes the contact info as a [ValidState] entry of [errors].
     */
    fun onUpdateInfo() {
        val state = mutableContactInfo
        val phoneNumber = state.value.phoneNumber
        // A valid number has 10 digits without a leading 1, or 11 digits with one.
        val phoneCheck =
            if (!phoneNumber.isNullOrEmpty()) {
                // For example, "5551234567" and "15551234567" are VALID. "1555123456" and
                // "555123456" are INVALID.
                if (phoneNumber.all { it in '0'..'9' } && (phoneNumber.length == 10 && phoneNumber[0] != '1' ||
                    phoneNumber.length == 11 && phoneNumber[0] == '1')
                ) {
                    FieldError.VALID
                } else {
                    FieldError.INVALID
                }
            } else {
                // A null or empty number gives EMPTY, not INVALID.
                FieldError.EMPTY
            }

        mutableTextFieldState.update {
            val updatedState = it.copy(error = phoneCheck)
            updatedState
        }

        // ValidState is appended to the errors only when the phone check passes.
        if (phoneCheck == FieldError.VALID) {
            val newError = ValidState(state.value)
            mutableErrors.update {
                FeatureHelper.randomId()
                it + newError
            }
        }
    }
}
