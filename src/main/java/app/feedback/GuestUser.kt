/*
 * One EditProfileFormState case: for each of full name, phone number and email it carries a label,
 * current TextFieldValue, change callback and nullable error text.
 */
package app.feedback

import androidx.compose.ui.text.input.TextFieldValue

data class GuestUser(
    val fullNameLabel: String,
    val fullNameField: TextFieldValue,
    val onFullNameChange: (TextFieldValue) -> Unit,
    val fullNameErrorText: String?,
    val phoneNumberLabel: String,
    val phoneNumberField: TextFieldValue,
    val onPhoneNumberChange: (TextFieldValue) -> Unit,
    val phoneNumberErrorText: String?,
    val emailLabel: String,
    val emailField: TextFieldValue,
    val onEmailChange: (TextFieldValue) -> Unit,
    val emailErrorText: String?
) : EditProfileFormState()
