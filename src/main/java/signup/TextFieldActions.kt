package signup

/**
 * Holds one change callback per form field, each receiving the new text.
 */
internal data class TextFieldActions(
    val onFirstNameChange: (String) -> Unit,
    val onLastNameChange: (String) -> Unit,
    val onEmailChange: (String) -> Unit,
    val onPasswordChange: (String) -> Unit,
    val onPhoneNumberChange: (String) -> Unit,
    val onBirthdayChange: (String) -> Unit,
    val onReferralCodeChange: (String) -> Unit,
)
