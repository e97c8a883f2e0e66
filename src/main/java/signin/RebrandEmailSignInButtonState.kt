package signin

/**
 * Represents the state of a button in the rebranded email sign-in component.
 *
 * @property onClick Callback invoked when the button is clicked.
 */
data class RebrandEmailSignInButtonState(
    val onClick: () -> Unit,
    val buttonCopy: String,
    val supportingCopy: String,
)
