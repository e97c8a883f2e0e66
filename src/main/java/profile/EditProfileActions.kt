/*
 * Groups the edit-profile screen's callbacks. The field handlers receive the new TextFieldValue,
 * while the button, modal, update and error handlers take no arguments.
 */
package profile

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Attempting an update and reacting to its success are separate callbacks here.
 */
data class EditProfileActions(
    val onCloseScreen: () -> Unit,
    val onFirstNameChange: (TextFieldValue) -> Unit,
    val onLastNameChange: (TextFieldValue) -> Unit,
    val onPhoneNumberChange: (TextFieldValue) -> Unit,
    val onEmailChange: (TextFieldValue) -> Unit,
    val onBirthdayChange: (TextFieldValue) -> Unit,
    val onClickRestaurant: () -> Unit,
    val onClickCheckbox: () -> Unit,
    val onShowConfirmationModal: () -> Unit,
    val onDismissConfirmationModal: () -> Unit,
    val onDeleteClicked: () -> Unit,
    val tryUpdateProfile: () -> Unit,
    val onUpdateProfileSuccess: () -> Unit,
    val onLoadUserError: () -> Unit,
)
