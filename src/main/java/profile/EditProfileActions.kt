package profile

/**
 * Every event the edit-profile screen can raise, including profile-update success and user-load
 * failure.
 */
data class EditProfileActions(
    val onCloseScreen: () -> Unit,
    val onFirstNameChange: (String) -> Unit,
    val onLastNameChange: (String) -> Unit,
    val onPhoneNumberChange: (String) -> Unit,
    val onEmailChange: (String) -> Unit,
    val onBirthdayChange: (String) -> Unit,
    val onClickRestaurant: () -> Unit,
    val onClickCheckbox: () -> Unit,
    val onShowConfirmationModal: () -> Unit,
    val onDismissConfirmationModal: () -> Unit,
    val onDeleteClicked: () -> Unit,
    val tryUpdateProfile: () -> Unit,
    val onUpdateProfileSuccess: () -> Unit,
    val onLoadUserError: () -> Unit,
)
