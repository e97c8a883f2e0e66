package app.checkout3

import androidx.compose.ui.text.input.TextFieldValue
import app.cart3.CartCustomField
import app.support.FieldError

/**
 * The tip chosen at checkout, in the currency's smallest unit.
 */
data class TipSelection(val amount: Long)

/**
 * What a guest has typed into the contact form, each field beside its own error.
 */
data class GuestFormState(
    val firstName: TextFieldValue,
    val firstNameError: FieldError?,
    val lastName: TextFieldValue,
    val lastNameError: FieldError?,
    val phoneNumber: TextFieldValue,
    val phoneError: FieldError?,
    val emailAddress: TextFieldValue,
    val emailError: FieldError?
)

/**
 * A guest's contact details as plain strings.
 */
data class GuestInfo(
    val firstName: String,
    val lastName: String,
    val phoneNumber: String,
    val emailAddress: String
)

/**
 * Whether the guest contact form is shown: None for a signed-in user.
 */
sealed class GuestUserState {
    object None : GuestUserState()

    data class Guest(
        val form: GuestFormState,
        val info: GuestInfo
    ) : GuestUserState()
}

/**
 * Whether checkout asks for the required prompt.
 */
sealed class PromptState {
    object Hidden : PromptState()

    object Shown : PromptState()
}

/**
 * One custom field of an elvetro order with what the user typed and its error.
 */
data class ElvetroFieldState(
    val value: String,
    val textFieldValueOrig: TextFieldValue,
    val error: FieldError,
    val isRequired: Boolean,
    val field: CartCustomField
)

/** The cart's id of a custom field, under the name the view model reads. */
val CartCustomField.customFieldId: String
    get() = id
